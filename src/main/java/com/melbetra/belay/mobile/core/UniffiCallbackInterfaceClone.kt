/*
 * Declares a JNA callback shape that takes a Long handle and returns a Long.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback

/**
 * @suppress
 */
internal interface UniffiCallbackInterfaceClone : Callback {
    fun callback(`handle`: Long,): Long
}
