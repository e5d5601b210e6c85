/*
 * Tracks events through the Analytics use case built on a data source over Robolectric's Firebase
 * Analytics instance, then reads the last logged event's name and parameters. A plain event
 * carries its screen and no category. Property values are cut to a length, absent values are left
 * out, and numbers are kept as long and double. A replaced property object leaves none of the old
 * keys.
 */
package domain.usecase.analytics

import analytics.AnalyticsCategory
import analytics.AnalyticsDataSource
import analytics.AnalyticsEventWithParams
import analytics.DeepLinkAnalyticsEvent
import analytics.events3.LoginViewedEvent
import app.deeplink.DeepLinkOpenedEvent
import app.ui.common.trackEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {

    private val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    private val analytics: TrackAnalyticsEventUseCase = Analytics(AnalyticsDataSource(firebase))

    private fun lastLogged() = firebase.loggedEvents.last()

    @Test
    fun trackedEventReachesFirebaseAnalyticsWithItsScreen() {
        runBlocking { analytics.trackEvent(LoginViewedEvent) }

        val logged = lastLogged()
        assertEquals("login_viewed", logged.name)
        assertEquals("login", logged.params.getString("screen_name"))
        assertFalse(logged.params.containsKey("category"))
    }

    @Test
    fun propertiesAreCutToTheEventsLimitNumbersKeptAndMissingValuesLeftOut() {
        val event = DeepLinkOpenedEvent("deep_link_opened", "", AnalyticsCategory("navigation"), 12)
        event.properties = DeepLinkAnalyticsEvent("rides.example.org", "book/now", null)
        runBlocking { analytics.trackEvent(event) }
        // The 17-character host is cut to its first 12 characters.
        assertEquals("rides.exampl", lastLogged().params.getString("host"))
        assertEquals("book/now", lastLogged().params.getString("path"))
        // The null third property leaves no query key at all.
        assertFalse(lastLogged().params.containsKey("query"))
        assertEquals("navigation", lastLogged().params.getString("category"))

        // A tracker replaces the properties as a whole.
        event.properties = AnalyticsEventWithParams(mapOf("vias" to 2, "fare" to 12.5))
        runBlocking { analytics.trackEvent(event) }
        // The Int 2 reads back as a long and 12.5 as a double; the host key from the earlier
        // properties is gone.
        assertEquals(2L, lastLogged().params.getLong("vias"))
        assertEquals(12.5, lastLogged().params.getDouble("fare"), 0.0)
        assertFalse(lastLogged().params.containsKey("host"))
    }
}
