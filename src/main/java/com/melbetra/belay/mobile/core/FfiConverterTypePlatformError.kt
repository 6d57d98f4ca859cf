/*
 * Reads and writes PlatformException in buffer form, with Refused and its reason string as the
 * only variant.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// An Int variant index from 1 (Refused), then the variant's fields.
public object FfiConverterTypePlatformError : FfiConverterRustBuffer<PlatformException> {
    override fun read(buf: ByteBuffer): PlatformException {
        // An unknown index makes the read throw instead of building some other error.
        return when (buf.getInt()) {
            1 -> PlatformException.Refused(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Refused with the reason "busy" takes 4 for the index, plus 4 + 4 for the string, which is 12
     * bytes.
     */
    override fun allocationSize(value: PlatformException): ULong = when (value) {
        is PlatformException.Refused -> 4UL + FfiConverterString.allocationSize(value.`reason`)
    }

    override fun write(value: PlatformException, buf: ByteBuffer) {
        when (value) {
            is PlatformException.Refused -> {
                buf.putInt(1)
                FfiConverterString.write(value.`reason`, buf)
            }
        }
    }
}
