/*
 * Mirrors a native call-status struct through JNA: a one-byte code followed by an error buffer, in
 * the order FieldOrder gives. Callers test the code with the three predicates, and create builds a
 * by-value status from a code and a buffer.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0

    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * Marked Structure.ByValue so JNA passes it as a struct value instead of a pointer.
     */
    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    val isSuccess: Boolean
        get() = code == UNIFFI_CALL_SUCCESS

    val isError: Boolean
        get() = code == UNIFFI_CALL_ERROR

    val isPanic: Boolean
        get() = code == UNIFFI_CALL_UNEXPECTED_ERROR

    companion object {
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
