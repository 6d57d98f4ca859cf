package com.melbetra.belay.mobile.core

/**
 * Marks an object built without a native object behind it.
 */
object NoHandle
