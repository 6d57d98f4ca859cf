/*
 * Declares an empty singleton object with no members.
 */
package com.melbetra.belay.mobile.core

object UniffiWithHandle {}
