/*
 * Checks what MainApplication sets up at start: the registered fonts, the build mode, the feature
 * flags, the process state summary, the uncaught-exception handler, exit reporting, device use and
 * a single core start. A shadow of ActivityManager stores whatever the app passes as its process
 * state summary in the file-level summary variable, and starts compares against that variable.
 * Every test waits for the background exit thread through joinExits, so that thread can't race the
 * next test's files.
 */
package com.melbetra.belay.mobile

import android.app.ActivityManager
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import com.melbetra.belay.mobile.core.exitNote
import com.melbetra.belay.mobile.core.exitsReportedUntil
import java.io.File
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import unnamed.*

/** Waits for the exit reporting thread that onCreate starts. */
fun joinExits() = Thread.getAllStackTraces().keys.filter { it.name == "belay-exits" }.forEach { it.join() }

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppStartTest.Summary::class])
class AppStartTest {
    @Implements(ActivityManager::class)
    class Summary : ShadowActivityManager() {
        @Implementation
        fun setProcessStateSummary(state: ByteArray?) { summary = state }
    }

    val app = RuntimeEnvironment.getApplication() as MainApplication
    fun file(name: String) = File(app.filesDir, name).readText()

    @After
    fun after() = joinExits()

    @Test
    fun starts() {
        assertEquals(setOf("Inter", "InterDisplay", "Figures", "MapleMono"), FontRegistry.fonts.keys)
        assertEquals(BuildMode.STABLE, Equality.mode)
        assertTrue(ReactNativeFeatureFlags.provider is FeatureFlagsDefault)
        assertArrayEquals(exitNote(""), summary)
        // Startup has already put an ExceptionGuard in place. A second onCreate must keep that
        // handler, and onCreate installs a new one only after CrashHandler.installed and the
        // module listeners are reset.
        val guard = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(guard is ExceptionGuard)
        app.onCreate()
        assertSame(guard, Thread.getDefaultUncaughtExceptionHandler())
        ModuleRegistry.listeners = emptyList()
        CrashHandler.installed = false
        app.onCreate()
        assertNotSame(guard, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun crash() {
        joinExits()
        val boom = RuntimeException("boom")
        var handed: Throwable? = null
        // The assertion runs inside the delegate, which shows the crash line is written to
        // crashes.log before the exception is handed on.
        ExceptionGuard { _, e -> assertTrue(file("crashes.log").contains("RuntimeException: boom")); handed = e }
            .uncaughtException(Thread.currentThread(), boom)
        assertSame(boom, handed)
    }

    @Test
    fun reportsExits() {
        joinExits()
        // Two exits are added, one at the current mark and one ten past it. Running the reporter
        // twice must log only the later exit, once, and move the mark to its time.
        val t = exitsReportedUntil() + 10
        for (time in listOf(t - 10, t)) shadowOf(app.getSystemService(ActivityManager::class.java)).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setTimestamp(time).setPid(7).setProcessStateSummary(exitNote("home")).build())
        repeat(2) { ExitReporter(app, 1).run() }
        assertEquals(t, exitsReportedUntil())
        assertEquals(listOf("$t\t0\t0\t7\thome"), file("exits.log").lines().filter { it.isNotEmpty() })
    }

    @Test
    fun deviceUseMovedOnResume() {
        val before = System.currentTimeMillis()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(file("device_use").trim().toLong() >= before)
    }

    @Test
    fun startsTheCoreOnce() {
        // Four threads read the lazy initializer at once, and all must get the same instance.
        val asked = List(4) { CompletableFuture.supplyAsync { app.initializer.value } }.map { it.get() }
        asked.forEach { assertSame(asked[0], it) }
    }
}

private var summary: ByteArray? = null
