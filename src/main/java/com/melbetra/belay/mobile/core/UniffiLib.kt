/*
 * Binds the core's native functions through JNA. When the object first loads, it hands the core
 * the Hand and Platform vtables so the core can call back into the app. Every call that takes a
 * UniffiRustCallStatus reports its failure there. Compound values travel as RustBuffer.ByValue,
 * and Platform objects travel as Long handles. RustBuffer.alloc and RustBuffer.free go through the
 * last two functions.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Native

/**
 * The core's library, bound by JNA's direct mapping. Loading it hands the core the Hand and
 * Platform callback vtables.
 * @suppress
 */
internal object UniffiLib {
    // One cleaner for every object of the library.
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    init {
        // Registration binds the external functions before anything else in the initializer runs.
        Native.register(UniffiLib::class.java, findLibraryName("belay_mobile"))
        // The vtables are handed over here, once, before any function of the object can be called.
        uniffiCallbackInterfaceHand.register(this)
        uniffiCallbackInterfacePlatform.register(this)
    }

    // Referencing the object is what loads the library.
    fun ensureInitialized() {
    }

    /**
     * These take and return the Long handles that the core uses for its own Platform objects.
     */
    external fun uniffi_belay_mobile_fn_clone_platform(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_belay_mobile_fn_free_platform(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_belay_mobile_fn_init_callback_vtable_platform(`vtable`: UniffiVTableCallbackInterfacePlatform,
    ): Unit
    external fun uniffi_belay_mobile_fn_method_platform_install_package(`ptr`: Long,`path`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The Boolean comes back as a single Byte.
     */
    external fun uniffi_belay_mobile_fn_method_platform_keeps_listening(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_belay_mobile_fn_method_platform_notify(`ptr`: Long,`notice`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_belay_mobile_fn_method_platform_withdraw(`ptr`: Long,`key`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_belay_mobile_fn_method_platform_watch(`ptr`: Long,`line`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_belay_mobile_fn_init_callback_vtable_hand(`vtable`: UniffiVTableCallbackInterfaceHand,
    ): Unit
    external fun uniffi_belay_mobile_fn_func_device_use_moved(uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_belay_mobile_fn_func_exit_note(`route`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_belay_mobile_fn_func_exits_reported_until(uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_belay_mobile_fn_func_read_code(`width`: Int,`height`: Int,`luma`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_belay_mobile_fn_func_record_crash(`report`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_belay_mobile_fn_func_report_exits(`exits`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * platform crosses as a Long handle, but hand arrives as a buffer, the form a nullable Hand
     * takes.
     */
    external fun uniffi_belay_mobile_fn_func_start(`dataDir`: RustBuffer.ByValue,`cacheDir`: RustBuffer.ByValue,`platform`: Long,`hand`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * RustBuffer.alloc and RustBuffer.free are built on these two functions. The size is a signed
     * Long on this side.
     */
    external fun ffi_belay_mobile_rustbuffer_alloc(`size`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_belay_mobile_rustbuffer_free(`buf`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
}
