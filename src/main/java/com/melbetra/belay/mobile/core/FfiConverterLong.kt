/*
 * Passes a Long through unchanged in direct form, and as its eight raw bytes inside a buffer, so
 * it always takes 8 bytes.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

public object FfiConverterLong: FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value

    override fun read(buf: ByteBuffer): Long = buf.getLong()

    override fun lower(value: Long): Long = value

    override fun allocationSize(value: Long) = 8UL

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
