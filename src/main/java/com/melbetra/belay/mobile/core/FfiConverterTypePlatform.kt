/*
 * Converts Platform values to and from Long handles, choosing the path by the low bit of the
 * handle.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

/**
 * An odd handle names a Kotlin Platform in handleMap; an even one names the core's own platform,
 * which lifts to a PlatformImpl.
 */
public object FfiConverterTypePlatform: FfiConverter<Platform, Long> {
    internal val handleMap = UniffiHandleMap<Platform>()

    override fun lower(value: Platform): Long {
        // A PlatformImpl already wraps a core handle, so it is cloned instead of being entered in
        // handleMap.
        if (value is PlatformImpl) {
            return value.uniffiCloneHandle()
        }
        return handleMap.insert(value)
    }

    override fun lift(value: Long): Platform {
        // For example, 4 has a low bit of 0 and wraps as a PlatformImpl, while 3 is looked up in
        // handleMap.
        if ((value and 1.toLong()) == 0.toLong()) {
            return PlatformImpl(UniffiWithHandle, value)
        }
        // remove drops the entry, so an odd handle lifts once; a second lift throws
        // InternalException.
        return handleMap.remove(value)
    }

    override fun read(buf: ByteBuffer): Platform = lift(buf.getLong())

    override fun allocationSize(value: Platform) = 8UL

    override fun write(value: Platform, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
