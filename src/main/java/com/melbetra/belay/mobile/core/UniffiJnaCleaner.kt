/*
 * Adapts JNA's Cleaner to UniffiCleaner by wrapping each cleanable it returns.
 */
package com.melbetra.belay.mobile.core

// JNA's cleaner, for runtimes without java.lang.ref.Cleaner.
internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        // Calling clean on the wrapper runs the task at once, instead of waiting for value to
        // become unreachable.
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}
