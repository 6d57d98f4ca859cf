/*
 * Packs a nullable string for the buffer form and hands the present case to FfiConverterString.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// A leading byte tells whether a value follows: 0 for null, 1 for a string.
public object FfiConverterOptionalString: FfiConverterRustBuffer<kotlin.String?> {
    override fun read(buf: ByteBuffer): kotlin.String? {
        // Any nonzero tag is taken as a present string.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    /**
     * A null takes 1 byte; "ab" takes 1 + 4 + 2 = 7, since the string adds its own 4-byte length.
     */
    override fun allocationSize(value: kotlin.String?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterString.allocationSize(value)

    override fun write(value: kotlin.String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
