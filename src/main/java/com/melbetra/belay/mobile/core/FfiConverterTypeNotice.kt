/*
 * Packs a Notice as six length-prefixed UTF-8 strings, in the order key, kind, title, body, place
 * and link.
 */
package com.melbetra.belay.mobile.core

import java.nio.ByteBuffer

public object FfiConverterTypeNotice: FfiConverterRustBuffer<Notice> {
    /**
     * The strings are passed to the constructor by position. The order must match both write and
     * the order of Notice's parameters.
     */
    override fun read(buf: ByteBuffer): Notice {
        return Notice(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Each string adds a 4-byte prefix, so a Notice whose six strings are all empty takes 24
     * bytes.
     */
    override fun allocationSize(value: Notice) = (
            FfiConverterString.allocationSize(value.`key`) +
            FfiConverterString.allocationSize(value.`kind`) +
            FfiConverterString.allocationSize(value.`title`) +
            FfiConverterString.allocationSize(value.`body`) +
            FfiConverterString.allocationSize(value.`place`) +
            FfiConverterString.allocationSize(value.`link`)
    )

    /**
     * This order must match the order that read consumes the fields in.
     */
    override fun write(value: Notice, buf: ByteBuffer) {
        FfiConverterString.write(value.`key`, buf)
        FfiConverterString.write(value.`kind`, buf)
        FfiConverterString.write(value.`title`, buf)
        FfiConverterString.write(value.`body`, buf)
        FfiConverterString.write(value.`place`, buf)
        FfiConverterString.write(value.`link`, buf)
    }
}
