package driverdetails

import android.os.Looper
import app.booking.BookingBackend
import com.belronex.passengerapp.presentation.screens.login.waitFor
import app.injection.AppComponent
import navigation.onboarding.onboarded
import app.parcel.DomainCash
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.MapsArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import java.time.Duration

/** A ride whose driver is assigned: its driver details show the vehicle's plate and the minutes it needs to the pickup. */
@RunWith(RobolectricTestRunner::class)
class AssignedDriverTest {
    private val maps = Backend.shared.area<MapsArea>()

    @Test
    fun theDriverDetailsShowThePlateAndTheMinutesToThePickup() {
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent
        onboarded("ana")
        val issued = Backend.shared.area<AuthArea>().signIn("ana")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val ride = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCash() } }
        graph.currentBookingRepositoryProvider.get().save(ride)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }
        val screen = Robolectric.buildActivity(BookingActivity::class.java, next!!).setup().get()
        runBlocking { graph.createPlaceBookingCoordinator().submit() }

        // About 480 m from the pickup (51.50, -0.12) at 30 km/h: a minute.
        maps.placeVehicle("assigned-near", 51.5043, -0.12)
        Backend.shared.area<BookingArea>().advance(ride.id!!, "ASSIGN")
        Backend.shared.area<BookingArea>().advance(ride.id!!, "ENROUTE")

        val details = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment)
                ?.takeIf { it.viewModel.uiState.value.driverDetails.vehicleId != null }
        }!!
        assertEquals("AB12 CDE", details.viewModel.uiState.value.driverDetails.vehicleId)
        assertEquals(1, details.viewModel.uiState.value.driverDetails.eta)
    }

    @After
    fun close() {
        maps.vehicles.remove("assigned-near")
        app.elnovia.endRideScreens()
    }
}
