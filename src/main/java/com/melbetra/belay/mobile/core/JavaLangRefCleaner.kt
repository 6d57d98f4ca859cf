/*
 * Adapts the runtime's Cleaner to UniffiCleaner, wrapping each registration so callers can run its
 * task early.
 */
package com.melbetra.belay.mobile.core

// The runtime's own java.lang.ref.Cleaner.
internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * One Cleaner, with its own thread, serves every registration made on this instance.
     */
    val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}
