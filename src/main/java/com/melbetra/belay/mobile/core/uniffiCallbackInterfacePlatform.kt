/*
 * Builds the table of JNA callbacks through which native code reaches a Kotlin Platform object
 * stored in FfiConverterTypePlatform.handleMap under a Long handle, and register hands that table
 * to the library. Each method callback looks up the object by handle, lifts its arguments from
 * RustBuffers, runs the method, and records the outcome in the supplied call status through
 * uniffiTraitInterfaceCallWithError or uniffiTraitInterfaceCall. Free and clone act on the map
 * entries behind those handles.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Pointer
import com.sun.jna.ptr.ByteByReference

/**
 * @suppress
 */
public object uniffiCallbackInterfacePlatform {
    /**
     * Held in a field of this singleton, which keeps the JNA callback objects it points to
     * strongly referenced; JNA callbacks that become unreachable can be collected.
     */
    internal var vtable = UniffiVTableCallbackInterfacePlatform.UniffiByValue(
        uniffiFree,
        uniffiClone,
        installPackage,
        keepsListening,
        notify,
        withdraw,
        watch,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_belay_mobile_fn_init_callback_vtable_platform(vtable)
    }

    // Implementation of the `uniffiFree` callback
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the handle's entry from the same map the method callbacks read from.
            FfiConverterTypePlatform.handleMap.remove(handle)
        }
    }

    // Implementation of the `uniffiClone` callback
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the Long that the map's clone yields for this handle as the callback's
            // result.
            return FfiConverterTypePlatform.handleMap.clone(handle)
        }
    }

    // Implementation of the `installPackage` callback
    internal object installPackage: UniffiCallbackInterfacePlatformMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `path`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup runs outside the helper's try, so a failed lookup propagates out of this
            // callback instead of being written to the call status.
            val uniffiObj = FfiConverterTypePlatform.handleMap.get(uniffiHandle)
            // Arguments are lifted inside makeCall, so a lift failure is caught by the helper like
            // any other exception from the call.
            val makeCall = { ->
                uniffiObj.`installPackage`(
                    FfiConverterString.lift(`path`),
                )
            }
            // installPackage returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            // A PlatformException is lowered into the status error buffer with the error code; any
            // other Exception becomes an unexpected error carrying its formatted text, or empty
            // text if formatting fails. Throwables that are not Exceptions are not caught.
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: PlatformException -> FfiConverterTypePlatformError.lower(e) }
            )
        }
    }

    // Implementation of the `keepsListening` callback
    internal object keepsListening: UniffiCallbackInterfacePlatformMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: ByteByReference,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypePlatform.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`keepsListening`(
                )
            }
            // The Boolean result is lowered to a byte and stored in the caller's ByteByReference.
            val writeReturn = { value: kotlin.Boolean ->
            uniffiOutReturn.setValue(FfiConverterBoolean.lower(value))
            }
            // No error type is declared here, so any Exception, a PlatformException included, is
            // reported as an unexpected error.
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    // Implementation of the `notify` callback
    internal object notify: UniffiCallbackInterfacePlatformMethod2 {
        override fun callback(
            uniffiHandle: Long,
            `notice`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypePlatform.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`notify`(
                    FfiConverterTypeNotice.lift(`notice`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: PlatformException -> FfiConverterTypePlatformError.lower(e) }
            )
        }
    }

    // Implementation of the `withdraw` callback
    internal object withdraw: UniffiCallbackInterfacePlatformMethod3 {
        override fun callback(
            uniffiHandle: Long,
            `key`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypePlatform.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`withdraw`(
                    FfiConverterString.lift(`key`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: PlatformException -> FfiConverterTypePlatformError.lower(e) }
            )
        }
    }

    // Implementation of the `watch` callback
    internal object watch: UniffiCallbackInterfacePlatformMethod4 {
        override fun callback(
            uniffiHandle: Long,
            `line`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypePlatform.handleMap.get(uniffiHandle)
            // The argument is lifted with FfiConverterOptionalString, so watch receives a String?.
            val makeCall = { ->
                uniffiObj.`watch`(
                    FfiConverterOptionalString.lift(`line`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: PlatformException -> FfiConverterTypePlatformError.lower(e) }
            )
        }
    }
}
