/*
 * Stores objects in a concurrent map under handles taken from an atomic counter, so several
 * threads can insert and look up at once.
 */
package com.melbetra.belay.mobile.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin objects handed to the core, by handle. Handles start at 1 and step by 2, so they are odd;
 * the core's own handles are even.
 * @suppress
 */
internal class UniffiHandleMap<T: Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(UNIFFI_HANDLEMAP_INITIAL)

    // Each call gives a new handle, even for an object already in the map.
    fun insert(obj: T): Long {
        // getAndAdd returns the current value and advances it in one atomic step, so concurrent
        // inserts get distinct handles.
        val handle = counter.getAndAdd(UNIFFI_HANDLEMAP_DELTA)
        map.put(handle, obj)
        return handle
    }

    /**
     * The original entry stays, and a second handle points to the same object, so each handle must
     * be removed on its own.
     */
    fun clone(handle: Long): Long {
        val obj = map.get(handle) ?: throw InternalException("UniffiHandleMap.clone: Invalid handle")
        return insert(obj)
    }

    fun get(handle: Long): T {
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    /**
     * Removal is final: a later get or remove on that handle throws InternalException.
     */
    fun remove(handle: Long): T {
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}
