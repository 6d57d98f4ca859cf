/*
 * Packs a list of ProcessExit records for the core.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

// An Int count, then each exit.
public object FfiConverterSequenceTypeProcessExit: FfiConverterRustBuffer<List<ProcessExit>> {
    override fun read(buf: ByteBuffer): List<ProcessExit> {
        // The count comes first, so read builds the list in one pass, keeping the order in which
        // the elements were written.
        val len = buf.getInt()
        return List<ProcessExit>(len) {
            FfiConverterTypeProcessExit.read(buf)
        }
    }

    /**
     * Each exit is sized on its own because its optional strings and arrays vary in length. An
     * empty list takes 4 bytes.
     */
    override fun allocationSize(value: List<ProcessExit>): ULong =
        4UL + value.map { FfiConverterTypeProcessExit.allocationSize(it) }.sum()

    override fun write(value: List<ProcessExit>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeProcessExit.write(it, buf)
        }
    }
}
