/*
 * Gives the JNA shape for a Platform method that takes one line buffer. A failure is reported
 * through uniffiCallStatus.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * @suppress
 */
internal interface UniffiCallbackInterfacePlatformMethod4 : Callback {
    fun callback(`uniffiHandle`: Long,`line`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
