package com.melbetra.belay.mobile.core

import unnamed.ExceptionFormatter

// Callback return codes
private const val UNIFFI_CALLBACK_ERROR = 1.toByte()
/**
 * Must equal the codes UniffiRustCallStatus reads as error (1) and panic (2).
 */
private const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2.toByte()

// Runs a callback method; an exception of type E is lowered as an expected error,
// any other exception is reported as an unexpected error with its formatted text.
internal inline fun <T, reified E: Throwable> uniffiTraitInterfaceCallWithError(
    uniffiCallStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue
) {
    try {
        // Only kotlin.Exception is caught; an Error thrown here leaves the status untouched and
        // propagates.
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // This type test needs reified E, which is why the helper is inline.
        if (e is E) {
            uniffiCallStatus.code = UNIFFI_CALLBACK_ERROR
            uniffiCallStatus.error_buf = lowerError(e)
        } else {
            // If formatting itself throws, an empty message is sent so the status code is still
            // set.
            val err = try { ExceptionFormatter.format(e) } catch(ignored: Throwable) { "" }
            uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
            uniffiCallStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

// Runs a callback method that declares no error type; every exception is unexpected.
internal inline fun <T> uniffiTraitInterfaceCall(
    uniffiCallStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        val err = try { ExceptionFormatter.format(e) } catch(ignored: Throwable) { "" }
        uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
        uniffiCallStatus.error_buf = FfiConverterString.lower(err)
    }
}

/**
 * @suppress
 */
public object uniffiCallbackInterfaceHand {
    /**
     * Built once when the object initializes; register hands this same instance to native code.
     */
    internal var vtable = UniffiVTableCallbackInterfaceHand.UniffiByValue(
        uniffiFree,
        uniffiClone,
        call,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_belay_mobile_fn_init_callback_vtable_hand(vtable)
    }

    // Implementation of the `uniffiFree` callback
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when native code drops a handle; removes its entry from the handle map.
            FfiConverterTypeHand.handleMap.remove(handle)
        }
    }

    // Implementation of the `uniffiClone` callback
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the handle the map produces for the cloned reference.
            return FfiConverterTypeHand.handleMap.clone(handle)
        }
    }

    // Implementation of the `call` callback
    internal object call: UniffiCallbackInterfaceHandMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `command`: RustBuffer.ByValue,
            `payload`: RustBuffer.ByValue,
            uniffiOutReturn: RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // Looked up outside the error helper, so a failed lookup does not set the call status.
            val uniffiObj = FfiConverterTypeHand.handleMap.get(uniffiHandle)
            // Arguments are lifted inside makeCall, so a lifting failure is reported through the
            // status.
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterString.lift(`command`),
                    FfiConverterString.lift(`payload`),
                )
            }
            // Reached only on success; the result string is lowered into uniffiOutReturn.
            val writeReturn = { value: String ->
            uniffiOutReturn.setValue(FfiConverterString.lower(value))
            }
            // PlatformException becomes a typed error; any other exception is sent as unexpected.
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: PlatformException -> FfiConverterTypePlatformError.lower(e) }
            )
        }
    }
}
