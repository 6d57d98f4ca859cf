/*
 * Gives the JNA shape for a Platform method that takes one notice buffer. A failure is reported
 * through uniffiCallStatus.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * @suppress
 */
internal interface UniffiCallbackInterfacePlatformMethod2 : Callback {
    fun callback(`uniffiHandle`: Long,`notice`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
