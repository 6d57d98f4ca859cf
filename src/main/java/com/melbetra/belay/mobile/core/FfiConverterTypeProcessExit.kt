/*
 * Packs a ProcessExit record as eleven fields in a fixed order. Longs and Ints go as raw
 * big-endian values, and nullable strings and byte arrays go behind a one-byte tag. read,
 * allocationSize and write must all walk the same sequence.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// Fields are read and written in declaration order.
public object FfiConverterTypeProcessExit: FfiConverterRustBuffer<ProcessExit> {
    override fun read(buf: ByteBuffer): ProcessExit {
        // The constructor arguments are positional, so this order must match both write and the
        // order of ProcessExit's parameters.
        return ProcessExit(
            FfiConverterLong.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The fixed part is three Longs (24 bytes) and four Ints (16 bytes). With description, state,
     * trace and crashLog all null, their four tags bring the total to 44 bytes.
     */
    override fun allocationSize(value: ProcessExit) = (
            FfiConverterLong.allocationSize(value.`timestampMs`) +
            FfiConverterInt.allocationSize(value.`reason`) +
            FfiConverterInt.allocationSize(value.`status`) +
            FfiConverterInt.allocationSize(value.`importance`) +
            FfiConverterLong.allocationSize(value.`pssKb`) +
            FfiConverterLong.allocationSize(value.`rssKb`) +
            FfiConverterOptionalString.allocationSize(value.`description`) +
            FfiConverterOptionalByteArray.allocationSize(value.`state`) +
            FfiConverterOptionalByteArray.allocationSize(value.`trace`) +
            FfiConverterInt.allocationSize(value.`pid`) +
            FfiConverterOptionalString.allocationSize(value.`crashLog`)
    )

    override fun write(value: ProcessExit, buf: ByteBuffer) {
        // Moving a field in write without the same move in read shifts every field that follows.
        FfiConverterLong.write(value.`timestampMs`, buf)
        FfiConverterInt.write(value.`reason`, buf)
        FfiConverterInt.write(value.`status`, buf)
        FfiConverterInt.write(value.`importance`, buf)
        FfiConverterLong.write(value.`pssKb`, buf)
        FfiConverterLong.write(value.`rssKb`, buf)
        FfiConverterOptionalString.write(value.`description`, buf)
        FfiConverterOptionalByteArray.write(value.`state`, buf)
        // A 100-byte trace adds 1 + 4 + 100 = 105 bytes.
        FfiConverterOptionalByteArray.write(value.`trace`, buf)
        // pid comes after trace here, not next to the other Ints.
        FfiConverterInt.write(value.`pid`, buf)
        FfiConverterOptionalString.write(value.`crashLog`, buf)
    }
}
