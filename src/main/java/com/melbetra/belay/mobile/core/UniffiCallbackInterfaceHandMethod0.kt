/*
 * Gives the JNA shape of the native call into Hand.call. command and payload arrive as
 * RustBuffers, and a failure is reported through uniffiCallStatus.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Callback

/**
 * Hand.call: the answer is written into uniffiOutReturn.
 * @suppress
 */
internal interface UniffiCallbackInterfaceHandMethod0 : Callback {
    fun callback(`uniffiHandle`: Long,`command`: RustBuffer.ByValue,`payload`: RustBuffer.ByValue,`uniffiOutReturn`: RustBuffer,uniffiCallStatus: UniffiRustCallStatus,)
}
