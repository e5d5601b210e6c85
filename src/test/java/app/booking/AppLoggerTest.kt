/*
 * Builds the app's logger chain, as the application's start does, against a local backend. It
 * sends one error and two product events. The error must reach logcat and the registered logging
 * feature. The two events must arrive at the backend's product-log area, one sent without a
 * session and one with the default authentication. The AppLogger singleton is cleared after each
 * test.
 */
package app.booking

import android.content.Context
import android.util.Log
import app.core.ApiClient
import app.logger.LogMessage
import app.logger.NetworkDetailsProvider
import app.logger.ProductLogApi
import app.logger.ProductLogger
import app.update.AppSettings
import backend.Backend
import backend.ProductLogArea
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import core.FeatureCore
import logging.LoggingFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.SdkRegistry

/**
 * Robolectric provides the Android classes used here, such as Log, SharedPreferences and
 * ShadowLog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLoggerTest {

    /**
     * A new backend is started for each test instance and stopped in stop.
     */
    private val backend = Backend().also { it.start() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // AppLogger.instance is static, so it is reset to keep this test's logger from leaking
        // into other tests.
        AppLogger.instance = null
        backend.stop()
    }

    /** The loggers as the application's start builds them. */
    private fun startLoggers() {
        // Each call makes a new client, so the product logger gets two separate ones.
        fun client() = ApiClient(ProductLogApi::class.java, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()))
        val productLogger = ProductLogger(client(), client(), NetworkDetailsProvider(app))
        // The anonymous AppSettings overrides nothing, so every setting keeps its default.
        AppLogger.instance = LoggerRepository(app, object : AppSettings {}, LogcatLogger(), RemoteLogger(), productLogger)
    }

    /**
     * Polls up to 20 seconds until the given number of entries has arrived, then returns whatever
     * is there. A shortfall shows up as a failed assertion rather than a timeout.
     */
    private fun productLogs(count: Int): List<ProductLogArea.Entry> {
        val area = backend.area<ProductLogArea>()
        val deadline = System.currentTimeMillis() + 20_000
        while (area.entries("sampletaxi").size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return area.entries("sampletaxi")
    }

    @Test
    fun eventsReachLogcatRemoteLogsAndTheProductLogApi() {
        // The value is written with commit, which is synchronous, before the loggers start, so it
        // is already present when they first read it.
        app.getSharedPreferences("belronex_logger_prefs", Context.MODE_PRIVATE).edit().putString("xPePtkn", "ptkn-1").commit()
        startLoggers()
        // The registry instance is cast to FeatureCore to reach the logging feature that remote
        // logging writes to.
        val remote = (SdkRegistry.getInstance(null) as FeatureCore)
        AppLogger.error("Booking", "payment failed", IllegalStateException("declined"), remote = true)

        // The logcat tag is the prefix joined with the logger's tag. The message only has to start
        // with the text.
        assertTrue(ShadowLog.getLogsForTag("TAXICORE:Booking").any { it.type == Log.ERROR && it.msg.startsWith("payment failed") })
        val record = (remote.getFeature("logs")!!.unwrap() as LoggingFeature).writer.events.last()
        // The remote record joins the tag and the message with ": ".
        assertEquals("Booking: payment failed", record.message)

        // APP_STARTED is sent with authenticated false; DEVICE_REGISTERED passes no flag, so the
        // default applies.
        AppLogger.logEvent(LogMessage.APP_STARTED, LogData("started", null), authenticated = false, severity = LogSeverity.INFO)
        AppLogger.logEvent(LogMessage.DEVICE_REGISTERED, LogData("registered", null), severity = LogSeverity.INFO)
        // sortedBy on a Boolean puts false before true, so APP_STARTED comes first and the pair
        // destructures in that order.
        val (unauthenticated, authenticated) = productLogs(2).sortedBy { it.messageCode != "APP_STARTED" }

        // Without a session the token goes in the header and in the logged context.
        assertEquals("PASSENGER_APP_ANDROID", unauthenticated.productCode)
        // The unauthenticated entry carries the value written to preferences above.
        assertEquals("ptkn-1", unauthenticated.token)
        val context = unauthenticated.payload!!.asJsonObject["context"].asJsonObject
        assertTrue(context.has("networkDetails"))
        assertEquals("DEVICE_REGISTERED", authenticated.messageCode)
        // The authenticated entry carries no token, yet its context still has networkDetails.
        assertNull(authenticated.token)
        assertTrue(authenticated.payload!!.asJsonObject["context"].asJsonObject.has("networkDetails"))
    }
}
