/*
 * Maps Hand objects to Long handles through handleMap, in both direct and buffer form.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// A Hand crosses as the handle of its entry in handleMap; the core frees it through the vtable.
public object FfiConverterTypeHand: FfiConverter<Hand, Long> {
    internal val handleMap = UniffiHandleMap<Hand>()

    /**
     * get leaves the entry in place, so the same handle can be lifted again.
     */
    override fun lift(value: Long): Hand = handleMap.get(value)

    override fun read(buf: ByteBuffer): Hand = lift(buf.getLong())

    /**
     * Each lowering adds a fresh entry, even for a Hand that is already mapped.
     */
    override fun lower(value: Hand): Long = handleMap.insert(value)

    override fun allocationSize(value: Hand) = 8UL

    override fun write(value: Hand, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
