/*
 * Host-call failures surface as a sealed exception whose one case, Refused, carries a reason; the
 * companion turns an error buffer into one.
 */
package com.melbetra.belay.mobile.core

// The way a call to the host fails.
sealed class PlatformException: kotlin.Exception() {
    
    class Refused(
        val `reason`: kotlin.String
    ) : PlatformException() {
        override val message: String
            get() = "reason=${ `reason` }"
    }
    
    
    /**
     * PlatformImpl passes this to uniffiRustCallWithError, so a failed call throws the lifted
     * exception.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PlatformException> {
        override fun lift(error_buf: RustBuffer.ByValue): PlatformException = FfiConverterTypePlatformError.lift(error_buf)
    }
}
