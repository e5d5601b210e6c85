package app.navigation6

import app.elnovia.endRideScreens
import android.provider.Settings
import app.booking.domain.Booking2
import app.eta.model.EtaValue
import app.fare2.DomainFare
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import navigation.onboarding.onboarded

/** The booking screen's coordinator, as the booking screen the launcher leads to starts it. */
@RunWith(RobolectricTestRunner::class)
class PlaceBookingCoordinatorImplTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    /** The navigation parameters the booking screen is opened with reach its coordinator, which takes them off the screen's intent. */
    @Test
    fun theBookingScreensStartHandsItsParametersToTheCoordinator() {
        signIn()

        val screen = openBookingScreen(NavigationParams.ElnoVia("b-1"))

        assertNotNull(waitFor { screen.takeUnless { it.intent.hasExtra("EXTRA_NAVIGATION_PARAMS") } })
    }

    /** The booking screen's move to the app's settings opens this app's details page. */
    @Test
    fun theBookingScreenOpensThisAppsSettings() {
        signIn()
        val screen = openBookingScreen()

        screen.viewModel.goToAppSettings()

        val started = waitFor { shadowOf(screen).nextStartedActivity }!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + screen.packageName, started.dataString)
    }

    /**
     * Going back to the pickup lets the booking being made go, with the fare the offer screen holds for it and the
     * pickup's ETA the booking screen saved.
     */
    @Test
    fun goingBackToThePickupLetsTheBookingAndItsFareGo() {
        val graph = signIn()
        graph.currentBookingRepositoryProvider.get().save(Booking2(bookingId = "b-1"))
        graph.fareRepositoryProvider.get().prepareRequest(DomainFare(12.5, "EUR"))
        graph.currentEtaRepositoryProvider.get().submit(EtaValue(4))

        runBlocking { graph.createPlaceBookingCoordinator().deleteAddress() }

        assertTrue(graph.currentBookingRepositoryProvider.get().currentState() is Result.ErrorResult)
        assertTrue(graph.fareRepositoryProvider.get().getState() is Result.ErrorResult)
        assertTrue(graph.currentEtaRepositoryProvider.get().observe() is Result.ErrorResult)
    }

    /** The screen the app's launcher leads a signed-in passenger to, opened with [params]. */
    private fun openBookingScreen(params: NavigationParams? = null): BookingActivity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }!!
        params?.let { next.putExtra("EXTRA_NAVIGATION_PARAMS", it as android.os.Parcelable) }
        return Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
    }

    private fun signIn(): AppComponent {
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        onboarded("ana")
        val issued = Backend.shared.area<AuthArea>().signIn("ana")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return graph
    }
}
