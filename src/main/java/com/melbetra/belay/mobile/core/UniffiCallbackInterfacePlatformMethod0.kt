/*
 * Gives the JNA shape for a Platform method that takes one path buffer. A failure is reported
 * through uniffiCallStatus.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * @suppress
 */
internal interface UniffiCallbackInterfacePlatformMethod0 : Callback {
    fun callback(`uniffiHandle`: Long,`path`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
