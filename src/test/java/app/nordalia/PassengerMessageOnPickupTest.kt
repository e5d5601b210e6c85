/*
 * Seeds the shared fake backend with English passenger messages and signs in through the app's
 * token login. It then opens the booking screen, takes its pickup view model from the activity's
 * component and resumes it. The banner shown is expected to come from the last message in the
 * list. Backend.shared outlives each test, so the messages are cleared afterwards.
 */
package app.nordalia

import app.booking.offer.waitFor
import app.coupon.model.BannerType
import app.injection.ActivityComponentImpl
import app.pickup.PickupViewModel
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.ConfigArea
import backend.jsonOf
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.gson.JsonArray
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens
import java.util.Locale

/** The passengers' message from the backend, as the booking screen's pickup sheet shows it on resuming. */
@RunWith(RobolectricTestRunner::class)
class PassengerMessageOnPickupTest {

    @Test
    fun theLastMessageInTheDeviceLanguageShowsAsThePickupBanner() {
        // The default locale picks which language list is read, here the "en" one seeded below.
        Locale.setDefault(Locale.ENGLISH)
        Backend.shared.area<ConfigArea>().passengerMessages["en"] = JsonArray().apply {
            add(jsonOf("level" to "INFO", "title" to "Roadworks", "message" to "Pickups move to gate B"))
            // This last entry is the one expected in the banner; its WARNING level maps to
            // BannerType.RallaNorWarning.
            add(jsonOf("level" to "WARNING", "title" to "Storm", "message" to "Expect delays"))
        }
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900961")
        graph.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val booking = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val pickup = (booking.generatedComponent() as ActivityComponentImpl).pickupProvider.get() as PickupViewModel

        pickup.onResume()

        // The messages are fetched asynchronously after onResume, so the test polls until a dialog
        // event appears.
        waitFor { pickup.dialogEvent.value != null }
        val banner = pickup.dialogEvent.value!!
        assertEquals(BannerType.RallaNorWarning, banner.bannerType)
        assertEquals("Storm", banner.cellModel.title)
        assertEquals("Expect delays", banner.cellModel.subtitle)
    }

    @After
    fun close() {
        // Leaving the messages in the shared backend would show them in later tests.
        Backend.shared.area<ConfigArea>().passengerMessages.clear()
        Sentry.close()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Touching Backend.shared creates it before any test runs.
            Backend.shared
        }
    }
}
