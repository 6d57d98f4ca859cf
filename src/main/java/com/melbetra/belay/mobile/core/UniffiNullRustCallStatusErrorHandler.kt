/*
 * Frees a call's error buffer and returns a fixed InternalException instead of decoding its
 * contents.
 */
package com.melbetra.belay.mobile.core

public object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
  override fun lift(error_buf: RustBuffer.ByValue): InternalException {
    RustBuffer.free(error_buf)
    return InternalException("Unexpected CALL_ERROR")
  }
}
