/*
 * Lays out, as a JNA structure, the seven-entry callback table for the Platform interface: free
 * and clone pointers followed by five method pointers. The names in FieldOrder must match the
 * fields, and their order fixes the native layout, so adding, removing or reordering an entry
 * means changing the annotation, the constructor, the fields and uniffiSetValue together. Every
 * entry is nullable and defaults to null, so a table built with no arguments holds no callable
 * entries.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder(
    "uniffiFree",
    "uniffiClone",
    "installPackage",
    "keepsListening",
    "notify",
    "withdraw",
    "watch",
)
internal open class UniffiVTableCallbackInterfacePlatform(
    `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    `installPackage`: UniffiCallbackInterfacePlatformMethod0? = null,
    `keepsListening`: UniffiCallbackInterfacePlatformMethod1? = null,
    `notify`: UniffiCallbackInterfacePlatformMethod2? = null,
    `withdraw`: UniffiCallbackInterfacePlatformMethod3? = null,
    `watch`: UniffiCallbackInterfacePlatformMethod4? = null,
): Structure() {
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = `uniffiFree`
    @JvmField var `uniffiClone`: UniffiCallbackInterfaceClone? = `uniffiClone`
    @JvmField var `installPackage`: UniffiCallbackInterfacePlatformMethod0? = `installPackage`
    @JvmField var `keepsListening`: UniffiCallbackInterfacePlatformMethod1? = `keepsListening`
    @JvmField var `notify`: UniffiCallbackInterfacePlatformMethod2? = `notify`
    @JvmField var `withdraw`: UniffiCallbackInterfacePlatformMethod3? = `withdraw`
    @JvmField var `watch`: UniffiCallbackInterfacePlatformMethod4? = `watch`

    /**
     * Copies all seven pointers from other; a field left out here would keep its previous value.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfacePlatform) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `installPackage` = other.`installPackage`
        `keepsListening` = other.`keepsListening`
        `notify` = other.`notify`
        `withdraw` = other.`withdraw`
        `watch` = other.`watch`
    }

    /**
     * Same layout marked Structure.ByValue, so it is passed as a struct value, as register does
     * with vtable.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `installPackage`: UniffiCallbackInterfacePlatformMethod0? = null,
        `keepsListening`: UniffiCallbackInterfacePlatformMethod1? = null,
        `notify`: UniffiCallbackInterfacePlatformMethod2? = null,
        `withdraw`: UniffiCallbackInterfacePlatformMethod3? = null,
        `watch`: UniffiCallbackInterfacePlatformMethod4? = null,
    ): UniffiVTableCallbackInterfacePlatform(`uniffiFree`,`uniffiClone`,`installPackage`,`keepsListening`,`notify`,`withdraw`,`watch`,), Structure.ByValue
}
