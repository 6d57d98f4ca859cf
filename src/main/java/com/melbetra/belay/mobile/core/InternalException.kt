package com.melbetra.belay.mobile.core

// A failure of the bindings themselves, or a panic in the core.
class InternalException(message: String) : kotlin.Exception(message)
