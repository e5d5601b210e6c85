/*
 * Starts the Robolectric application and checks one remote error in three places: logcat under the
 * "TAXICORE:" tag prefix, the writer of the remote "logs" feature, and the shared backend's
 * product log, where the start's own APP_STARTED event must carry network details. Before the
 * class runs, the companion counts the product-log entries already there, so the test reads only
 * entries made after its app starts.
 */
package app.booking

import android.os.Looper
import android.util.Log
import backend.Backend
import backend.ProductLogArea
import core.FeatureCore
import logging.LoggingFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sdk.SdkRegistry

/** The loggers as PassengerAppApplication's start installs them. */
@RunWith(RobolectricTestRunner::class)
class LoggingFromStartTest {

    companion object {
        /** Product-log entries made before this class's app starts. */
        private var before = 0

        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs once before the class's tests, on Backend.shared, which is the backend the test
            // polls later; the test skips this many entries with drop(before).
            before = Backend.shared.area<ProductLogArea>().entries("sampletaxi").size
        }
    }

    @Test
    fun startedAppLogsToLogcatRemoteLogsAndTheProductLog() {
        // Getting the application, then idling the main looper, lets the start's work posted to
        // the main thread run before AppLogger is used.
        RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()

        AppLogger.error("Booking", "payment failed", IllegalStateException("declined"), remote = true)

        assertTrue(ShadowLog.getLogsForTag("TAXICORE:Booking").any { it.type == Log.ERROR && it.msg == "payment failed" })
        val remote = (SdkRegistry.getInstance(null) as FeatureCore).getFeature("logs")!!.unwrap() as LoggingFeature
        assertEquals("Booking: payment failed", remote.writer.events.last().message)
        // The start's own event went to the product-log API with the network details.
        val area = Backend.shared.area<ProductLogArea>()
        // The product-log entry arrives off the test thread, so the test polls for up to 20
        // seconds in 20 ms steps; if the deadline passes, started() is still null and the !! below
        // throws.
        val deadline = System.currentTimeMillis() + 20_000
        // lastOrNull keeps the newest APP_STARTED entry among those made after the first [before].
        fun started() = area.entries("sampletaxi").drop(before).lastOrNull { it.messageCode == "APP_STARTED" }
        while (started() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(started()!!.payload!!.asJsonObject["context"].asJsonObject.has("networkDetails"))
    }
}
