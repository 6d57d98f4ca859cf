/*
 * Exception thrown by start when the native call fails with a declared error; the companion lifts
 * the error buffer into the Refused case with its reason.
 */
package com.melbetra.belay.mobile.core

sealed class CoreException : kotlin.Exception() {
    
    class Refused(
        val `reason`: kotlin.String
    ) : CoreException() {
        override val message: String
            get() = "reason=${ `reason` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CoreException> {
        override fun lift(error_buf: RustBuffer.ByValue): CoreException = FfiConverterTypeCoreError.lift(error_buf)
    }

}
