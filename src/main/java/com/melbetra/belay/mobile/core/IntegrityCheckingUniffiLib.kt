/*
 * Binds the native checksum and contract-version functions. The checks run in the object's
 * initializer, so they happen once, the first time the object is used.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Native

/**
 * The library's contract version and API checksums; loading this object checks them against the
 * bindings.
 * @suppress
 */
internal object IntegrityCheckingUniffiLib {
    init {
        // Registration binds the external functions below, so it has to come before the checks
        // that call them.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("belay_mobile"))
        uniffiCheckContractApiVersion(this)
        uniffiCheckApiChecksums(this)
    }

    /**
     * Has no body. Calling it only forces the initializer, with its checks, to run.
     */
    fun ensureInitialized() {
    }

    /**
     * Each function returns a Short checksum for one exported function or method.
     */
    external fun uniffi_belay_mobile_checksum_func_device_use_moved(
    ): Short
    external fun uniffi_belay_mobile_checksum_func_exit_note(
    ): Short
    external fun uniffi_belay_mobile_checksum_func_exits_reported_until(
    ): Short
    external fun uniffi_belay_mobile_checksum_func_read_code(
    ): Short
    external fun uniffi_belay_mobile_checksum_func_record_crash(
    ): Short
    external fun uniffi_belay_mobile_checksum_func_report_exits(
    ): Short
    external fun uniffi_belay_mobile_checksum_func_start(
    ): Short
    external fun uniffi_belay_mobile_checksum_method_hand_call(
    ): Short
    external fun uniffi_belay_mobile_checksum_method_platform_install_package(
    ): Short
    external fun uniffi_belay_mobile_checksum_method_platform_keeps_listening(
    ): Short
    external fun uniffi_belay_mobile_checksum_method_platform_notify(
    ): Short
    external fun uniffi_belay_mobile_checksum_method_platform_withdraw(
    ): Short
    external fun uniffi_belay_mobile_checksum_method_platform_watch(
    ): Short
    external fun ffi_belay_mobile_uniffi_contract_version(
    ): Int
}
