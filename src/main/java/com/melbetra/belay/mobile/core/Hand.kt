/*
 * Declares the callback the core can make into the app. It fails with PlatformException when it
 * cannot answer.
 */
package com.melbetra.belay.mobile.core

// A command handler the app may give the core at start.
interface Hand {

    // Handles `command` with its `payload` and gives the answer.
    @Throws(PlatformException::class)
    fun `call`(`command`: kotlin.String, `payload`: kotlin.String): kotlin.String

    companion object
}
