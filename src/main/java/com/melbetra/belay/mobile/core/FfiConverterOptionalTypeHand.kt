/*
 * Packs a nullable Hand as a tag byte, 0 for null and 1 for present, followed by the Hand's 8-byte
 * handle.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeHand: FfiConverterRustBuffer<Hand?> {
    override fun read(buf: ByteBuffer): Hand? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeHand.read(buf)
    }

    /**
     * A present Hand always takes 1 + 8 = 9 bytes.
     */
    override fun allocationSize(value: Hand?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterTypeHand.allocationSize(value)

    override fun write(value: Hand?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            // Writing a present Hand inserts it into FfiConverterTypeHand's handleMap, which
            // creates a new handle each time.
            FfiConverterTypeHand.write(value, buf)
        }
    }
}
