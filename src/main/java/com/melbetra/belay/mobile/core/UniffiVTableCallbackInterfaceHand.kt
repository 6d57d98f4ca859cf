/*
 * Lays out, as a JNA structure, a table of three callback pointers whose order in FieldOrder fixes
 * the native layout. Every field is nullable and defaults to null. uniffiSetValue overwrites all
 * three fields from another table, and UniffiByValue lets the table be passed by value.
 */
package com.melbetra.belay.mobile.core

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder(
    "uniffiFree",
    "uniffiClone",
    "call",
)
internal open class UniffiVTableCallbackInterfaceHand(
    `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    `call`: UniffiCallbackInterfaceHandMethod0? = null,
): Structure() {
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = `uniffiFree`
    @JvmField var `uniffiClone`: UniffiCallbackInterfaceClone? = `uniffiClone`
    @JvmField var `call`: UniffiCallbackInterfaceHandMethod0? = `call`

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceHand) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `call` = other.`call`
    }

    /**
     * Same three-field layout marked Structure.ByValue, which is the form
     * uniffiCallbackInterfaceHand builds and registers.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceHandMethod0? = null,
    ): UniffiVTableCallbackInterfaceHand(`uniffiFree`,`uniffiClone`,`call`,), Structure.ByValue
}
