/*
 * Kotlin side of the native belay_mobile library. Each public function lowers its arguments with
 * FfiConverters, calls the matching UniffiLib entry with a fresh status object, then checks that
 * status and lifts the result back. uniffiCheckCallStatus turns error, panic and unknown codes
 * into exceptions, while uniffiTraitInterfaceCall does the reverse for Kotlin code called from
 * Rust, writing failures into the status. Start-up checks compare the library's contract version
 * and per-function checksums with the values these bindings expect, and uniffiEnsureInitialized
 * initializes the integrity-checking library before the main one.
 */
package com.melbetra.belay.mobile.core

import unnamed.Failures
import unnamed.ExceptionFormatter
import unnamed.Task

// Return codes of callbacks invoked from Rust
const val IDX_CALLBACK_FREE = 0
const val UNIFFI_CALLBACK_SUCCESS = 0

// Status codes of calls into Rust
const val UNIFFI_CALL_SUCCESS = 0.toByte()
const val UNIFFI_CALL_ERROR = 1.toByte()
/**
 * uniffiTraitInterfaceCall sets 2 when Kotlin code called from Rust throws.
 */
const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

internal const val UNIFFI_HANDLEMAP_INITIAL = 1.toLong()
internal const val UNIFFI_HANDLEMAP_DELTA = 2.toLong()

// Uses java.lang.ref.Cleaner where the runtime has it, else JNA's cleaner.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }

/**
 * No error type is declared, so a failing status ends as an exception from uniffiCheckCallStatus
 * instead of a value.
 */
fun `exitsReportedUntil`(): Long {
    return FfiConverterLong.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_exits_reported_until(
        _status)
}
    )
}

/**
 * luma is passed whole along with its dimensions; the result is null when the native side returns
 * no string.
 */
fun `readCode`(`width`: kotlin.UInt, `height`: kotlin.UInt, `luma`: kotlin.ByteArray): kotlin.String? {
    return FfiConverterOptionalString.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_read_code(
        FfiConverterUInt.lower(`width`),
        FfiConverterUInt.lower(`height`),
        FfiConverterByteArray.lower(`luma`),
        _status)
}
    )
}

fun `recordCrash`(`report`: kotlin.String)
    =
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_record_crash(
        FfiConverterString.lower(`report`),
        _status)
}

fun `reportExits`(`exits`: List<ProcessExit>)
    =
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_report_exits(
        FfiConverterSequenceTypeProcessExit.lower(`exits`),
        _status)
}

fun `deviceUseMoved`()
    =
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_device_use_moved(
        _status)
}

/**
 * Returns the bytes the native side builds for a route; MainApplication stores them as the
 * process-state summary.
 */
fun `exitNote`(`route`: kotlin.String): kotlin.ByteArray {
    return FfiConverterByteArray.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_exit_note(
        FfiConverterString.lower(`route`),
        _status)
}
    )
}

/**
 * The only entry point with a declared error: an error status is lifted through CoreException's
 * handler and thrown as a CoreException.
 */
fun `start`(`dataDir`: kotlin.String, `cacheDir`: kotlin.String, `platform`: Platform, `hand`: Hand?): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCallWithError(CoreException) { _status ->
    UniffiLib.uniffi_belay_mobile_fn_func_start(
        FfiConverterString.lower(`dataDir`),
        FfiConverterString.lower(`cacheDir`),
        FfiConverterTypePlatform.lower(`platform`),
        FfiConverterOptionalTypeHand.lower(`hand`),
        _status)
}
    )
}

// A system property may override the name of the native library to load.
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For componentName "belay_mobile", the property read is
    // uniffi.component.belay_mobile.libraryOverride; if it is unset, the name is belay_mobile.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "belay_mobile"
}

fun uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib.ensureInitialized()
    UniffiLib.ensureInitialized()
}

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 30
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_belay_mobile_uniffi_contract_version()
    // The bindings were made for contract 30; any other value from the library calls
    // Failures.fail.
    if (bindings_contract_version != scaffolding_contract_version) {
        Failures.fail("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// Compares each checksum of the loaded library with the one the bindings were made with.
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // Checks stop at the first mismatch, so at most one failure is raised per call.
    if (lib.uniffi_belay_mobile_checksum_func_exit_note() != 11025.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_func_exits_reported_until() != 16417.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_func_record_crash() != 11925.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_func_report_exits() != 14307.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_func_device_use_moved() != 9419.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_func_read_code() != 13151.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    // Values above 32767 wrap when converted to Short: 35021.toShort() is -30515, which is what
    // the library's Short result is compared against.
    if (lib.uniffi_belay_mobile_checksum_func_start() != 35021.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_method_hand_call() != 21135.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_method_platform_install_package() != 27361.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_method_platform_keeps_listening() != 9087.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_method_platform_notify() != 6165.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_method_platform_withdraw() != 46888.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
    if (lib.uniffi_belay_mobile_checksum_method_platform_watch() != 36468.toShort()) {
        Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        return
    }
}

internal inline fun <U, E: Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    // The callback fills the status during the native call; it is checked only afterwards, and a
    // failure throws, so the returned value is dropped.
    var status = UniffiRustCallStatus()
    val return_value = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return return_value
}

internal inline fun <U> uniffiRustCall(
    callback: (UniffiRustCallStatus) -> U,
): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess) {
        return
    } else if (status.isError) {
        // A declared error carries its serialized value in error_buf, which the handler lifts into
        // the exception thrown.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic) {
        // when the rust code sees a panic, it tries to construct a rustBuffer
        // with the message.  but if that code panics, then it just sends back
        // an empty buffer.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // For example, a code of 5 gives the message "Unknown rust call status: 5".
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: Task<T>,
    writeReturn: (T) -> Unit,
) {
    try {
        // Only Exception is caught; an Error thrown by the call or by writeReturn leaves this
        // function uncaught.
        writeReturn(makeCall())
    } catch(e: Exception) {
        // Formatting is guarded so a formatter that throws cannot stop the status from being set.
        val message = try {
            ExceptionFormatter.format(e)
        } catch (ignored: Throwable) {
            ""
        }
        // Code 2 with the message tells the Rust caller the callback failed unexpectedly.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(message)
    }
}

internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: Task<T>,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue
) {
    // The () -> T form lowers an E as the declared error and any other Exception as unexpected.
    uniffiTraitInterfaceCallWithError(callStatus, { makeCall.invoke() }, writeReturn, lowerError)
}

inline fun <T: Disposable?, R> T.use(block: (T) -> R): R {
    return try {
        // destroy runs whether the block returns or throws. Errors from destroy are swallowed, so
        // the caller sees the block's result or exception, and a null receiver is skipped.
        block(this)
    } finally {
        try {
            // N.B. our implementation is on the nullable type `Disposable?`.
            this?.destroy()
        } catch (e: Throwable) {
            // swallow
        }
    }
}
