package com.melbetra.belay.mobile.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

// Forwards each [Platform] call to the Rust object behind `handle`.
open class PlatformImpl: Disposable, AutoCloseable, Platform
{

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this wrapper can still become unreachable
        // while registered.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor builds an object with no connected Rust object. Any
     * attempt to actually use an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks "no Rust object": uniffiCloneHandle throws on it and
        // UniffiCleanAction skips the free.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, and each in-flight call adds one. The Rust
    // object is freed only when the count reaches 0.
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Synchronized, but destroy() itself runs at most once because of its compare-and-set.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy() ran and no call was in flight, so the handle may already be
            // freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // c + 1 would wrap to a negative count past this point.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh handle from uniffiCloneHandle, not `handle` itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran during this call, the last call to finish frees the object.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Object built with `NoHandle`; nothing to free.
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_belay_mobile_fn_free_platform(handle, status)
            }
        }
    }

    
    // A Rust-side failure surfaces as PlatformException, lifted by its ErrorHandler.
    @Throws(PlatformException::class)override fun `installPackage`(`path`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(PlatformException) { _status ->
    UniffiLib.uniffi_belay_mobile_fn_method_platform_install_package(
        it, FfiConverterString.lower(`path`),_status)
}
        }
    // Uses uniffiRustCall without an error handler, so it declares no PlatformException.
    override fun `keepsListening`(): kotlin.Boolean =
    FfiConverterBoolean.lift(
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_method_platform_keeps_listening(
        it,
        _status)
}
        }
    )
    
    
    @Throws(PlatformException::class)override fun `notify`(`notice`: Notice) =
        callWithHandle {
    uniffiRustCallWithError(PlatformException) { _status ->
    UniffiLib.uniffi_belay_mobile_fn_method_platform_notify(
        it, FfiConverterTypeNotice.lower(`notice`),_status)
}
        }
    
    
    @Throws(PlatformException::class)override fun `watch`(`line`: kotlin.String?) =
        callWithHandle {
    uniffiRustCallWithError(PlatformException) { _status ->
    UniffiLib.uniffi_belay_mobile_fn_method_platform_watch(
        it, FfiConverterOptionalString.lower(`line`),_status)
}
        }
    
    
    @Throws(PlatformException::class)override fun `withdraw`(`key`: kotlin.String) =
        callWithHandle {
    uniffiRustCallWithError(PlatformException) { _status ->
    UniffiLib.uniffi_belay_mobile_fn_method_platform_withdraw(
        it, FfiConverterString.lower(`key`),_status)
}
        }
    
    
    fun uniffiCloneHandle(): Long {
        // Checked before crossing into Rust, so a NoHandle object fails here with
        // InternalException.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_belay_mobile_fn_clone_platform(handle, status)
        }
    }

    companion object
}
