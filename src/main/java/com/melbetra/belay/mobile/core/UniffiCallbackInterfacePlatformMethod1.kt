/*
 * Gives the JNA shape for a Platform method that takes no argument besides the handle. A failure
 * is reported in uniffiCallStatus.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback
import com.sun.jna.ptr.ByteByReference

/**
 * Platform.keepsListening: the Boolean is written into uniffiOutReturn as a byte.
 * @suppress
 */
internal interface UniffiCallbackInterfacePlatformMethod1 : Callback {
    fun callback(`uniffiHandle`: Long,`uniffiOutReturn`: ByteByReference,uniffiCallStatus: UniffiRustCallStatus,)
}
