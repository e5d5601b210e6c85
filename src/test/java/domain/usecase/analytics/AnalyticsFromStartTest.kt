/*
 * Builds the tracker from the application's generated component, so the event passes through the
 * app's own dependency graph before the last Firebase Analytics event is read.
 */
package domain.usecase.analytics

import analytics.events3.LoginViewedEvent
import app.injection.AppComponent
import app.injection.BaseApplication
import app.ui.common.trackEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsFromStartTest {

    @Test
    fun eventTrackedThroughTheStartedGraphReachesFirebaseAnalytics() {
        // With no @Config application, Robolectric uses the manifest's application, which this
        // cast needs to be a BaseApplication.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val analytics = (app.generatedComponent() as AppComponent).createAnalyticsTracker()

        runBlocking { analytics.trackEvent(LoginViewedEvent) }

        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("login_viewed", logged.name)
        assertEquals("login", logged.params.getString("screen_name"))
    }
}
