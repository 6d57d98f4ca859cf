/*
 * Lets objects release native resources through destroy; the companion destroys several at once,
 * reaching one level into lists, maps and other iterables.
 */
package com.melbetra.belay.mobile.core

fun interface Disposable {
    fun destroy()

    companion object {
        // Non-disposable values are ignored and nesting is not followed: destroy(a, listOf(b, 1),
        // mapOf(k to c)) destroys a, b and c, but a Disposable map key is left alone.
        fun destroy(vararg args: Any?) {
            args.forEach { arg ->
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        for (idx in arg.indices) {
                            val element = arg[idx]
                            when (element) {
                                is Disposable -> element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        for (element in arg.values) {
                            when (element) {
                                is Disposable -> element.destroy()
                            }
                        }
                    }
                    is Iterable<*> -> {
                        for (element in arg) {
                            when (element) {
                                is Disposable -> element.destroy()
                            }
                        }
                    }
                }
            }
        }
    }
}
