/*
 * Passes an Int through unchanged in direct form, and as its four raw bytes inside a buffer, so it
 * always takes 4 bytes.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

public object FfiConverterInt: FfiConverter<Int, Int> {
    override fun lift(value: Int): Int = value

    override fun read(buf: ByteBuffer): Int = buf.getInt()

    override fun lower(value: Int): Int = value

    override fun allocationSize(value: Int) = 4UL

    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}
