/*
 * JNA callback that receives a Long data value and a one-byte poll result.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback

/**
 * @suppress
 */
public fun interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(`data`: Long,`pollResult`: Byte,)
}
