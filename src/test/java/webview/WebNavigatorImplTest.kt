/*
 * Builds the navigator on the rule's activity source and a custom-tab opener over that same
 * source. It opens one address and checks that the intent next started from the current activity
 * carries that address as its data.
 */
package webview

import app.navigation2.CustomTabUrlOpener
import backend.AppClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web link opens in a custom tab over the current screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebNavigatorImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aLinkOpensOverTheCurrentActivity() {
        val navigator = WebNavigatorImpl(app.activities, CustomTabUrlOpener(app.activities))

        navigator.openLink("https://help.example/faq")

        // Robolectric's shadow keeps the intents started from the activity, so the next one is the
        // intent the opener sent.
        val started = shadowOf(app.activities.getCurrentActivity()).nextStartedActivity
        assertEquals("https://help.example/faq", started.dataString)
    }
}
