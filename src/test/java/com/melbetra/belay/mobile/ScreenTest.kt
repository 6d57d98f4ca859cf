/*
 * Drives MainActivity through Robolectric to check how long the splash screen lasts and how the
 * back button behaves at each SDK level.
 */
package com.melbetra.belay.mobile

import android.os.Build
import android.os.SystemClock
import expo.modules.splashscreen.SplashScreenOptions
import java.io.File
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.SplashState

@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    fun screen() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun after() = joinExits()

    @Test
    fun showsTheSplashThenItsContent() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).create()
        // After create alone, the splash view is attached to the decor view. It must be gone once
        // the activity is resumed and visible, and not before the splash duration has passed.
        val splash = SplashState.controller!!.splashScreen.view
        assertSame(screen.get().window.decorView, splash.parent)
        val shown = SystemClock.uptimeMillis()
        screen.start().resume().visible()
        assertNull(splash.parent)
        assertTrue(SystemClock.uptimeMillis() - shown >= SplashScreenOptions().duration)
        assertTrue(File(screen.get().filesDir, "installation_id").exists())
    }

    @Test
    fun back() {
        val activity = screen()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // At SDK 30, back moves the task to the back instead of finishing it. The finally block
        // sets 35 again so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            val old = screen()
            old.onBackPressed()
            assertTrue(shadowOf(old).isTaskMovedToBack)
            assertFalse(old.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
