/*
 * Gives every converter a shared path to and from a RustBuffer: allocationSize sizes the buffer,
 * write fills it, and the written length is recorded. read must then consume exactly the bytes
 * that write produced.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Moves a Kotlin value across the foreign interface: lift and lower for the value passed directly,
 * read and write for the value inside a RustBuffer.
 * @suppress
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // Big-endian order, so an Int 1 is written as the bytes 00 00 00 01, the same order
            // read expects.
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).also { it.order(ByteOrder.BIG_ENDIAN) }
            write(value, bbuf)
            // len records how many bytes write really used, which can be less than the allocated
            // capacity.
            rbuf.writeField("len", bbuf.position().toLong())
            return rbuf
        } catch (e: Throwable) {
            // A failed write frees the buffer before rethrowing, so the native memory is not lost.
            RustBuffer.free(rbuf)
            throw e
        }
    }

    // The buffer is freed once read, whether or not reading succeeds.
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Leftover bytes mean read and the writer disagree on the layout.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }

    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)
}
