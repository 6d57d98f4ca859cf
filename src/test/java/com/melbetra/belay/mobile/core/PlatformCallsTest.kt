package com.melbetra.belay.mobile.core

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageInstaller
import android.net.Uri
import com.melbetra.belay.mobile.platform.AttentionService
import com.sun.jna.Pointer
import com.sun.jna.ptr.ByteByReference
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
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
import unnamed.NoticeController

@Implements(PackageInstaller.Session::class)
class WrittenSession : ShadowPackageInstaller.ShadowSession() {
    @Implementation
    override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream = written

    companion object { val written = ByteArrayOutputStream() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformCallsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val handle = FfiConverterTypePlatform.lower(NoticeController(app))
    private val out = Pointer(0)

    private fun call(f: (UniffiRustCallStatus) -> Unit) = UniffiRustCallStatus().also(f)
    private fun notify(n: Notice) = call { uniffiCallbackInterfacePlatform.notify.callback(handle, FfiConverterTypeNotice.lower(n), out, it) }
    private fun watch(line: String?) = call { uniffiCallbackInterfacePlatform.watch.callback(handle, FfiConverterOptionalString.lower(line), out, it) }
    private fun install(path: String) = call { uniffiCallbackInterfacePlatform.installPackage.callback(handle, FfiConverterString.lower(path), out, it) }
    private fun keepsListening() = ByteByReference().also { uniffiCallbackInterfacePlatform.keepsListening.callback(handle, it, UniffiRustCallStatus()) }.value == 1.toByte()

    @Test
    fun noticesArePostedAndWithdrawn() {
        assertTrue(notify(Notice("k1", "update", "Title", "Body", "Place", "belay://line/7")).isSuccess)
        notify(Notice("k2", "waiting", "Waits", "", "Here", "belay://line/8"))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = manager.getNotification("k1", 0)
        assertEquals("attention_update", posted.channelId)
        assertEquals("status", posted.category)
        assertEquals(listOf("Title", "Place", "Body", "Body"), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_SUB_TEXT,
            Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT).map { posted.extras.getCharSequence(it).toString() })
        assertEquals(Uri.parse("belay://line/7"), shadowOf(posted.contentIntent).savedIntent.data)
        val waiting = manager.getNotification("k2", 0)
        assertEquals("reminder", waiting.category)
        assertNull(waiting.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertNull(waiting.extras.getCharSequence(Notification.EXTRA_BIG_TEXT))
        assertTrue(call { uniffiCallbackInterfacePlatform.withdraw.callback(handle, FfiConverterString.lower("k1"), out, it) }.isSuccess)
        assertNull(manager.getNotification("k1", 0))
        assertEquals(1, manager.size())
    }

    @Test
    fun watchRunsTheAttentionService() {
        assertTrue(watch("line 7").isSuccess)
        val started = shadowOf(app).nextStartedService
        assertEquals("line 7", started.getStringExtra("line"))
        assertEquals("line 7", app.getSharedPreferences("belay.attention", 0).getString("line", null))
        val service = Robolectric.buildService(AttentionService::class.java, started).create().startCommand(0, 1)
        assertTrue(keepsListening())
        watch(null)
        assertEquals(AttentionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        assertFalse(keepsListening())
    }

    @Test
    fun restartedServiceShowsTheSavedLine() {
        app.getSharedPreferences("belay.attention", 0).edit().putString("line", "line 9").commit()
        val service = Robolectric.setupService(AttentionService::class.java)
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
        assertTrue(install(file.path).isSuccess)
        assertEquals(1, app.packageManager.packageInstaller.allSessions.size)
        assertArrayEquals(byteArrayOf(1, 2, 3), WrittenSession.written.toByteArray())
        val failed = install(File(app.cacheDir, "missing.apk").path)
        assertTrue(failed.isError)
        val error = FfiConverterTypePlatformError.lift(failed.error_buf) as PlatformException.Refused
        assertTrue(error.reason, error.reason.startsWith("java.io.FileNotFoundException"))
    }
}
