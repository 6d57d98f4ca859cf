package com.melbetra.belay.mobile.core

// Host operations exposed across the foreign interface.
interface Platform {

    // Whether the host keeps listening.
    fun `keepsListening`(): kotlin.Boolean
    
    // Starts watching `line`, which may be null.
    @Throws(PlatformException::class)
    fun `watch`(`line`: kotlin.String?)
    
    // Raises a notice.
    @Throws(PlatformException::class)
    fun `notify`(`notice`: Notice)
    
    // Withdraws the notice with `key`.
    @Throws(PlatformException::class)
    fun `withdraw`(`key`: kotlin.String)
    
    // Hands the package at `path` to the installer.
    @Throws(PlatformException::class)
    fun `installPackage`(`path`: kotlin.String)
    
    /**
     * Empty companion object, so extension functions can be attached to Platform.Companion;
     * implementations forward every call across the foreign interface.
     */
    companion object
}
