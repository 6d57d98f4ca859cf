/*
 * Sends Booleans across the native boundary as one byte: lower and write produce 1 or 0, while
 * lift and read treat any nonzero byte, such as 2, as true.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

object FfiConverterBoolean: FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte): Boolean {
        return value.toInt() != 0
    }

    override fun read(buf: ByteBuffer): Boolean {
        return lift(buf.get())
    }

    override fun lower(value: Boolean): Byte {
        return if (value) 1.toByte() else 0.toByte()
    }

    override fun allocationSize(value: Boolean) = 1UL

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
