package com.melbetra.belay.mobile.core

// One notice, handed across the foreign interface to `notify`.
data class Notice (
    var `key`: kotlin.String, 
    var `kind`: kotlin.String, 
    var `title`: kotlin.String, 
    var `body`: kotlin.String, 
    // Which surface it belongs on, kept as a label.
    var `place`: kotlin.String, 
    // The endpoint it points at.
    var `link`: kotlin.String, 
    ) {
    /**
     * Empty companion object, so extension functions can be attached to Notice.Companion.
     */
    public companion object
    
}
