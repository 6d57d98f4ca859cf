package com.melbetra.belay.mobile.core

// One prior process exit, as read back from the system.
data class ProcessExit (
    // Timestamp in milliseconds.
    var `timestampMs`: kotlin.Long, 
    // Exit reason code, kept raw.
    var `reason`: kotlin.Int, 
    // Exit status code.
    var `status`: kotlin.Int, 
    // How important the process was at exit.
    var `importance`: kotlin.Int, 
    // Proportional set size and resident set size, in KB.
    var `pssKb`: kotlin.Long, 
    var `rssKb`: kotlin.Long, 
    // Free-form note on the exit; null when none was given.
    var `description`: kotlin.String?, 
    // Process state data, if any.
    var `state`: kotlin.ByteArray?, 
    // Trace dump, if any.
    var `trace`: kotlin.ByteArray?, 
    var `pid`: kotlin.Int, 
    // Crash log rendered as text, if any.
    var `crashLog`: kotlin.String?, 
    ) {
    /**
     * The data class equals and hashCode compare `state` and `trace` by array identity, not
     * content, so two exits with equal bytes can still differ.
     */
    public companion object
    
}
