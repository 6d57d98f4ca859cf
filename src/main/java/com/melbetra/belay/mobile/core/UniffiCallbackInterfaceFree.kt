/*
 * Declares a JNA callback shape that takes a Long handle and returns nothing.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback

/**
 * @suppress
 */
internal interface UniffiCallbackInterfaceFree : Callback {
    fun callback(`handle`: Long,)
}
