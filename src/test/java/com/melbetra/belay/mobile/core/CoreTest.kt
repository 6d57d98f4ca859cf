/*
 * Exercises the core bindings directly from JVM tests: start, QR reading, exit reports, crash
 * records and the callback path for Hand. QuietPlatform answers every platform call with nothing.
 * startIn points start at a data directory and passes the temporary folder as its second path.
 */
package com.melbetra.belay.mobile.core

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import unnamed.Task

// The bindings with the stand-in core loaded as the app loads it.
class CoreTest {
    @get:Rule val folder = TemporaryFolder()

    private class QuietPlatform : Platform {
        override fun keepsListening() = false
        override fun watch(line: String?) {}
        override fun notify(notice: Notice) {}
        override fun withdraw(key: String) {}
        override fun installPackage(path: String) {}
    }

    private fun startIn(dir: File) = start(dir.path, folder.root.path, QuietPlatform(), null)

    @Test fun startKeepsItsIdAndRefusesWithoutADirectory() {
        uniffiEnsureInitialized()
        val dir = File(folder.root, "data/app")
        val id = startIn(dir)
        // The id is 32 characters long and survives a second start in the same directory.
        assertEquals(32, id.length)
        assertEquals(id, startIn(dir))
        assertEquals("no data directory", assertThrows(CoreException.Refused::class.java) { startIn(File("")) }.reason)
        // A path under a regular file can't be created as a directory, so start refuses it.
        val refused = assertThrows(CoreException.Refused::class.java) { startIn(File(folder.newFile(), "x")) }
        assertTrue(refused.message!!.contains("can't be made"))
    }

    @Test fun readCodeReadsAQrCodeAndNothingElse() {
        val matrix = QRCodeWriter().encode("belay:line/42", BarcodeFormat.QR_CODE, 120, 120)
        // Luma is row-major: index i is pixel (i % 120, i / 120), dark modules are 0 and light
        // ones -1, so index 121 is pixel (1, 1).
        val luma = ByteArray(120 * 120) { if (matrix.get(it % 120, it / 120)) 0 else -1 }
        assertEquals("belay:line/42", readCode(120u, 120u, luma))
        // A blank image has no code, and a width of 121 no longer matches the 14400-byte buffer,
        // so both calls give null.
        assertNull(readCode(120u, 120u, ByteArray(120 * 120) { -1 }))
        assertNull(readCode(121u, 120u, luma))
    }

    @Test fun exitsKeepTheirRouteAndMoveTheMark() {
        val dir = File(folder.root, "exits")
        startIn(dir)
        val note = exitNote("trip/7")
        // Placing the exit 1000 past the mark makes it new, so reportExits logs it and moves the
        // mark to its time.
        val at = exitsReportedUntil() + 1000
        reportExits(listOf(ProcessExit(at, 10, 0, 100, 1, 2, null, note, null, 42, null)))
        assertEquals(at, exitsReportedUntil())
        // The log line ends with the exit's tenth field followed by its note, read back from the
        // bytes exitNote made.
        assertTrue(File(dir, "exits.log").readText().endsWith("\t42\ttrip/7\n"))
        // A long route is cut at a character's start, within the system's 128 bytes.
        assertEquals(127, exitNote("é".repeat(100)).size)
    }

    @Test fun recordCrashKeepsTheReport() {
        val dir = File(folder.root, "crash")
        startIn(dir)
        recordCrash("boom\n\tat here")
        assertTrue(File(dir, "crashes.log").readText().contains("boom\n\tat here\n"))
    }

    @Test fun handCallsComeBackAsAnswersOrTypedOrUnexpectedErrors() {
        val hand = object : Hand {
            override fun call(command: String, payload: String) = when (command) {
                "echo" -> payload
                "refuse" -> throw PlatformException.Refused("busy")
                else -> throw IllegalStateException("odd")
            }
        }
        val handle = FfiConverterTypeHand.lower(hand)
        fun call(command: String): Pair<UniffiRustCallStatus, RustBuffer.ByValue> {
            val out = RustBuffer()
            val status = UniffiRustCallStatus()
            // The callback is invoked as native code would invoke it, with lowered strings, an out
            // buffer and a status. The out buffer is copied into a ByValue so it can be lifted.
            uniffiCallbackInterfaceHand.call.callback(handle, FfiConverterString.lower(command), FfiConverterString.lower("hi"), out, status)
            return status to RustBuffer.ByValue().apply { setValue(out) }
        }
        val (ok, out) = call("echo")
        // Status code 0 means success, 1 carries a lowered PlatformError in error_buf, and 2
        // carries the text of the unexpected exception.
        assertEquals(0.toByte(), ok.code)
        assertEquals("hi", FfiConverterString.lift(out))
        val typed = call("refuse").first
        assertEquals(1.toByte(), typed.code)
        assertEquals("busy", (FfiConverterTypePlatformError.lift(typed.error_buf) as PlatformException.Refused).reason)
        val unexpected = call("other").first
        assertEquals(2.toByte(), unexpected.code)
        assertTrue(FfiConverterString.lift(unexpected.error_buf).contains("IllegalStateException: odd"))
        val status = UniffiRustCallStatus()
        // The generic helper sets the same code 1 when a task throws the declared error type.
        uniffiTraitInterfaceCallWithError(status, Task<Unit> { throw PlatformException.Refused("busy") }, {}) { e: PlatformException -> FfiConverterTypePlatformError.lower(e) }
        assertEquals(1.toByte(), status.code)
    }
}
