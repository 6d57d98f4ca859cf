/*
 * Reads and writes CoreException in buffer form. Refused is the only variant, and it carries a
 * reason string.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// An Int variant index from 1 (Refused), then the variant's fields.
public object FfiConverterTypeCoreError : FfiConverterRustBuffer<CoreException> {
    override fun read(buf: ByteBuffer): CoreException {
        // Any index other than 1 names a variant this side does not know, and reading fails
        // instead of guessing.
        return when (buf.getInt()) {
            1 -> CoreException.Refused(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Refused with the reason "no" takes 4 for the index, plus 4 + 2 for the string, which is 10
     * bytes.
     */
    override fun allocationSize(value: CoreException): ULong = when (value) {
        is CoreException.Refused -> 4UL + FfiConverterString.allocationSize(value.`reason`)
    }

    override fun write(value: CoreException, buf: ByteBuffer) {
        when (value) {
            is CoreException.Refused -> {
                buf.putInt(1)
                FfiConverterString.write(value.`reason`, buf)
            }
        }
    }
}
