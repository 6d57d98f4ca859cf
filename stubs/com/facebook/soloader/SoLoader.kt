// Stand-in for SoLoader and its ExternalSoMapping: the served one fails under Robolectric, and the
// libraries it loads are React Native's own, which are not served here.
package com.facebook.soloader

import android.content.Context
import java.io.IOException

interface ExternalSoMapping

object SoLoader {
    /** There is no React Native library to load. */
    @JvmStatic
    @Throws(IOException::class)
    fun init(context: Context, mapping: ExternalSoMapping) {
    }
}
