/*
 * Converts UInt values for the core in both direct and buffer form.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// An unsigned 32-bit value crosses as the Int with the same bits.
public object FfiConverterUInt: FfiConverter<UInt, Int> {
    /**
     * The bits are kept, so Int -1 lifts to 4294967295 and lowers back to -1.
     */
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(lower(value))
    }
}
