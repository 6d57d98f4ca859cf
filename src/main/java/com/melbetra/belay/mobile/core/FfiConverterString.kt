/*
 * Turns strings into UTF-8 bytes and back. lift and lower own a whole buffer, while read, write
 * and allocationSize handle a string nested inside another record.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

/**
 * Passed directly, a string is the whole RustBuffer of UTF-8 bytes; inside another buffer it is an
 * Int length followed by the bytes.
 */
public object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            // len, not capacity, gives the byte count. The buffer is freed even if copying or
            // decoding fails.
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        // The buffer is sized to the exact byte count, and no length prefix is written in this
        // form.
        val rbuf = RustBuffer.alloc(bytes.size.toULong())
        rbuf.data!!.write(0, bytes, 0, bytes.size)
        rbuf.writeField("len", bytes.size.toLong())
        return rbuf
    }

    /**
     * Sizes count UTF-8 bytes, not characters: "é" is 2 bytes, so it takes 4 + 2 = 6.
     */
    override fun allocationSize(value: String): ULong = 4UL + value.toByteArray(Charsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
