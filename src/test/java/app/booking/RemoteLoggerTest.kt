/*
 * Checks one RemoteLogger's error and warning as records in the writer of the remote "logs"
 * feature: the level, the "Tag: message" text, tags taken from the LoggingContext, and fixed
 * attributes. Records are counted once the client exists, and only the ones after that count are
 * read.
 */
package app.booking

import android.util.Log
import com.belronex.core.logger.LoggingContext
import core.FeatureCore
import logging.LoggingFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.SdkRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteLoggerTest {

    private fun records() =
        ((SdkRegistry.getInstance(null) as FeatureCore).getFeature("logs")!!.unwrap() as LoggingFeature).writer.events

    @Test
    fun errorReachesRemoteLogsWithTagsOfTheContextOnly() {
        val logger = RemoteLogger()
        // The remote client and its "logs" feature are built on first use.
        logger.logger
        // The count is taken after the client is built, so only this test's two calls follow it.
        val before = records().size

        logger.logError("Tag", "boom", null, LoggingContext(passengerFirebaseId = "u1", latestActiveBookingId = "b1"))
        logger.logWarning("Tag", "later", null, null)

        // Destructuring takes the first two new records in the order they were logged, the error
        // and then the warning; fewer than two throws.
        val (error, warning) = records().drop(before)
        assertEquals(Log.ERROR, error.level)
        assertEquals("Tag: boom", error.message)
        // passengerFirebaseId gives the "user-id:" tag and latestActiveBookingId gives the
        // "latest-active-booking-id:" tag; compared as a set, so their order does not matter.
        assertEquals(setOf("latest-active-booking-id:b1", "user-id:u1"), error.tags)
        assertEquals("demotaxico", error.attributes["human-readable-id"])
        assertTrue(error.attributes.containsKey("belronexContext"))
        // A call without a context clears both tags, so none carries over.
        assertEquals(Log.WARN, warning.level)
        assertEquals(emptySet<String>(), warning.tags)
    }
}
