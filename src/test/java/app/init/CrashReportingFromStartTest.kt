package app.init

import android.os.Looper
import backend.Backend
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashReportingFromStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    @Test
    fun crashOfTheStartedAppReachesCrashReporting() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Sentry.isEnabled())

        // Crash reporting set up at start catches an uncaught error and stores its report for upload.
        val crash = Thread { throw IllegalStateException("ride screen crashed") }
        crash.start()
        crash.join()

        val deadline = System.currentTimeMillis() + 20_000
        fun report() = File(app.cacheDir, "sentry").walk().filter { it.isFile }
            // Sentry writes through temporary files that it renames, so a file may go while it is read.
            .mapNotNull { runCatching { it.readText() }.getOrNull() }
            .firstOrNull { it.contains("ride screen crashed") }
        while (report() == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(report()!!.contains("\"environment\":\"prod\""))
    }
}
