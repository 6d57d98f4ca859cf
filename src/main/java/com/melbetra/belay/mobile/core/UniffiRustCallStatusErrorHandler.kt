/*
 * Defines how a failed call's error buffer becomes an error value E.
 */
package com.melbetra.belay.mobile.core

/**
 * @suppress
 */
public interface UniffiRustCallStatusErrorHandler<E> {
    public fun lift(error_buf: RustBuffer.ByValue): E
}
