/*
 * Checks, against the shared test backend, which on-duty vehicles the booking screen lists and
 * draws. Vehicles are placed in the backend's maps area, the device's last known place is set to
 * 51.5, -0.1 and a passenger is signed in before the booking activity is built. The tests then
 * poll its view model and map. Every vehicle here has an id starting with nearby-, so the
 * assertions and the cleanup leave anything else in the backend alone.
 */
package driverholder

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.booking.offer.waitFor
import app.domain.address.DomainCoordinates
import app.elnovia.endRideScreens
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.MapsArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import java.time.Duration

/** The booking screen's map shows the vehicles on duty near the pickup that the device's place gives it. */
@RunWith(RobolectricTestRunner::class)
class NearbyVehiclesTest {
    /**
     * The backend is one shared instance, so vehicles placed through this area stay there until
     * close removes them.
     */
    private val maps = Backend.shared.area<MapsArea>()

    @Test
    fun theVehiclesNearThePickupComeNearestFirst() {
        maps.placeVehicle("nearby-far", 51.5200, -0.1000)
        // From the device at 51.5, -0.1 this vehicle is 0.001 degrees of latitude away and the
        // other one 0.02 degrees away, so this one has to be listed first.
        maps.placeVehicle("nearby-near", 51.5010, -0.1000)
        val booking = openBookingScreen()

        // The test waits only for the farther vehicle to appear; the filter then keeps just this
        // test's vehicles, whatever else the backend lists.
        waitFor { booking.viewModel.nearbyVehicles.value.any { it.id == "nearby-far" } }
        val placed = booking.viewModel.nearbyVehicles.value.filter { it.id!!.startsWith("nearby-") }
        assertEquals(listOf("nearby-near", "nearby-far"), placed.map { it.id })
        assertEquals(DomainCoordinates(51.5010, -0.1000), placed.first().position)
        // The map, with no destination chosen yet, shows them.
        waitFor { booking.viewModel.mapStateHolder.replayCache.lastOrNull()?.selraDex.orEmpty().any { it.id == "nearby-near" } }
    }

    @Test
    fun theVehiclesAreDrawnOnTheMapAndFollowedAsTheyMove() {
        maps.placeVehicle("nearby-gone", 51.5200, -0.1000)
        maps.placeVehicle("nearby-moving", 51.5010, -0.1000)
        val booking = openBookingScreen()
        // A marker is matched when its tag starts with the vehicle id, so the same marker can be
        // looked up again after a refresh.
        fun marker(id: String) = booking.consumerMap?.googleMap?.markers.orEmpty().firstOrNull { (it.tag as? String)?.startsWith(id) == true }
        waitFor { marker("nearby-gone") != null && marker("nearby-moving") != null }
        val moving = marker("nearby-moving")!!

        // The next look around: one vehicle went off duty, the other drove on.
        maps.vehicles.remove("nearby-gone")
        maps.placeVehicle("nearby-moving", 51.5020, -0.1000)
        // Asks the view model to look again, so that both the removal and the move reach the map.
        booking.viewModel.refresh()
        waitFor { marker("nearby-gone") == null }
        // It glides there over ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(51.5020, moving.position.latitude, 1e-9)
        // The moved vehicle is still the same marker object, not a new one drawn at the new place.
        assertSame(moving, marker("nearby-moving"))
    }

    private fun openBookingScreen(): BookingActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.1; time = 1 })
        // The backend issues the tokens that the app then logs in with. The wait below holds off
        // building the activity until the logged-in user id is stored.
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900231")
        graph().createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        waitFor { graph().appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) is Result.SuccessResult }

        // setup() takes the activity through create, start and resume, so the screen is live when
        // it is returned.
        return Robolectric.buildActivity(BookingActivity::class.java).setup().get()
    }

    private fun graph() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    @After
    fun close() {
        // Removes only the vehicles these tests placed.
        maps.vehicles.keys.removeAll { it.startsWith("nearby-") }
        endRideScreens()
        Sentry.close()
    }
}
