/*
 * Mirrors the native buffer struct through JNA so it can be passed by value. Buffers are allocated
 * and freed only through the core.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by the native side: capacity, length and data, as the core lays it out.
 * @suppress
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * ByValue marks the struct for passing by value, the form the external functions take and
     * return.
     */
    class ByValue: RustBuffer(), Structure.ByValue

    /**
     * Copies the three fields, so both structs then point at the same native data.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * Only len bytes are exposed, not the whole capacity. A null data pointer gives null.
     */
    fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len)?.also { it.order(ByteOrder.BIG_ENDIAN) }

    companion object {
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall() { status ->
            UniffiLib.ffi_belay_mobile_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // A null data pointer throws for any size, zero included.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
        }

        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.ffi_belay_mobile_rustbuffer_free(buf, status)
        }
    }
}
