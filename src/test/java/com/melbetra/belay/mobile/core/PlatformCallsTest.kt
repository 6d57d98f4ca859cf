/*
 * Tests the platform calls the core makes back into Android: notices, the attention service and
 * package installs. The platform is fetched from the running core rather than built directly, so
 * each call runs the app's own implementation. WrittenSession captures the bytes an install
 * writes.
 */
package com.melbetra.belay.mobile.core

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageInstaller
import android.net.Uri
import com.melbetra.belay.mobile.MainApplication
import com.melbetra.belay.mobile.joinExits
import com.melbetra.belay.mobile.platform.AttentionService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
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
import org.robolectric.shadows.ShadowPackageInstaller

/**
 * Swaps a package installer session's write stream for one shared buffer, so a test can read back
 * what an install wrote. The buffer lives in the companion object and keeps its contents across
 * tests.
 */
@Implements(PackageInstaller.Session::class)
class WrittenSession : ShadowPackageInstaller.ShadowSession() {
    @Implementation
    override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream = written

    companion object { val written = ByteArrayOutputStream() }
}

// The app's initializer starts the core with its NoticeController; each call goes through the platform the core holds.
@RunWith(RobolectricTestRunner::class)
class PlatformCallsTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Reading initializer.value starts the core first. Inside the lambda, it is the call status
     * that uniffiRustCall supplies, not the initializer's value.
     */
    private val platform: Platform = app.initializer.value.let {
        FfiConverterTypePlatform.lift(uniffiRustCall { UniffiLib.uniffi_belay_mobile_fn_clone_platform(0, it) })
    }

    @After
    fun after() = joinExits()

    @Test
    fun noticesArePostedAndWithdrawn() {
        platform.notify(Notice("k1", "update", "Title", "Body", "Place", "belay://line/7"))
        platform.notify(Notice("k2", "waiting", "Waits", "", "Here", "belay://line/8"))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notices are posted with their key as the tag and id 0. The update kind goes to the
        // attention_update channel as a status notice.
        val posted = manager.getNotification("k1", 0)
        assertEquals("attention_update", posted.channelId)
        assertEquals("status", posted.category)
        assertEquals(listOf("Title", "Place", "Body", "Body"), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_SUB_TEXT,
            Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT).map { posted.extras.getCharSequence(it).toString() })
        assertEquals(Uri.parse("belay://line/7"), shadowOf(posted.contentIntent).savedIntent.data)
        val waiting = manager.getNotification("k2", 0)
        assertEquals("reminder", waiting.category)
        // An empty body leaves both text extras unset.
        assertNull(waiting.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertNull(waiting.extras.getCharSequence(Notification.EXTRA_BIG_TEXT))
        platform.withdraw("k1")
        assertNull(manager.getNotification("k1", 0))
        // Withdrawing k1 leaves only k2 posted.
        assertEquals(1, manager.size())
    }

    @Test
    fun watchRunsTheAttentionService() {
        platform.watch("line 7")
        val started = shadowOf(app).nextStartedService
        assertEquals("line 7", started.getStringExtra("line"))
        // The watched line goes both into the start intent and into the belay.attention
        // preferences, where a restarted service finds it.
        assertEquals("line 7", app.getSharedPreferences("belay.attention", 0).getString("line", null))
        val service = Robolectric.buildService(AttentionService::class.java, started).create().startCommand(0, 1)
        assertTrue(platform.keepsListening())
        platform.watch(null)
        assertEquals(AttentionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        // keepsListening was true once the service ran its start command, and it is false after
        // the service is destroyed.
        assertFalse(platform.keepsListening())
    }

    @Test
    fun restartedServiceShowsTheSavedLine() {
        app.getSharedPreferences("belay.attention", 0).edit().putString("line", "line 9").commit()
        val service = Robolectric.setupService(AttentionService::class.java)
        // A null intent, as on a restart by the system, leaves only the saved line for the
        // foreground notification to show.
        service.onStartCommand(null, 0, 1)
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals(AttentionService.SERVICE_ID, shadowOf(service).lastForegroundNotificationId)
        assertEquals("attention_listening", shown.channelId)
        assertEquals("line 9", shown.extras.getCharSequence(Notification.EXTRA_TEXT))
    }

    @Test
    @Config(shadows = [WrittenSession::class])
    fun installPackageFillsASessionOrIsRefused() {
        val file = File(app.cacheDir, "update.apk").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        platform.installPackage(file.path)
        // One session is created, and it receives exactly the file's three bytes.
        assertEquals(1, app.packageManager.packageInstaller.allSessions.size)
        assertArrayEquals(byteArrayOf(1, 2, 3), WrittenSession.written.toByteArray())
        val error = assertThrows(PlatformException.Refused::class.java) { platform.installPackage(File(app.cacheDir, "missing.apk").path) }
        // A missing file comes back as Refused, with a reason that starts with the Java
        // exception's class name.
        assertTrue(error.reason, error.reason.startsWith("java.io.FileNotFoundException"))
    }
}
