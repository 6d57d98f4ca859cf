/*
 * Puts the two cleaner back ends, JavaLangRefCleaner and UniffiJnaCleaner, behind one register
 * call and one Cleanable type.
 */
package com.melbetra.belay.mobile.core

/**
 * Runs a clean-up task once the registered object is unreachable, or when clean() is called.
 * @suppress
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}
