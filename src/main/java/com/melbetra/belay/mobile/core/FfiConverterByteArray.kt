/*
 * Packs a byte array as a 4-byte length followed by its bytes, so a 3-byte array takes 4 + 3 = 7
 * bytes.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

public object FfiConverterByteArray: FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr
    }

    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}
