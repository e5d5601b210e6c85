package app.navigation6

import app.booking.domain.Booking2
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
    fun close() = Sentry.close()

    /** The navigation parameters the booking screen is opened with reach its coordinator, which takes them off the screen's intent. */
    @Test
    fun theBookingScreensStartHandsItsParametersToTheCoordinator() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }!!
        next.putExtra("EXTRA_NAVIGATION_PARAMS", NavigationParams.GoToElnoVia as android.os.Parcelable)

        val screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()

        assertNotNull(waitFor { screen.takeUnless { it.intent.hasExtra("EXTRA_NAVIGATION_PARAMS") } })
    }

    /** Going back to the pickup lets the booking being made go. */
    @Test
    fun goingBackToThePickupLetsTheBookingGo() {
        val graph = signIn()
        graph.currentBookingRepositoryProvider.get().save(Booking2(bookingId = "b-1"))

        runBlocking { graph.createPlaceBookingCoordinator().deleteAddress() }

        assertTrue(graph.currentBookingRepositoryProvider.get().currentState() is Result.ErrorResult)
    }

    private fun signIn(): AppComponent {
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("ana")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return graph
    }
}
