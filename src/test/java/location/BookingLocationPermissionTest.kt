package location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.domain.address.DomainCoordinates
import backend.PlacesArea
import java.time.Duration
import org.junit.Assert.assertNotNull
import backend.Backend
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingLocationPermissionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    /**
     * Without the location permission, the booking screen the app goes on to asks for fine and
     * coarse location as it opens, tells that the permission is missing and places no pickup; its
     * start centres the map on the configured default location instead.
     */
    @Test
    fun theBookingScreenAsksForTheLocationPermissionItLacks() {
        val booking = openBookingScreen()

        val asked = waitFor { shadowOf(booking).lastRequestedPermission }!!
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            asked.requestedPermissions.toList())
        // The missing permission is told as a location event, which the pickup sheet takes for its banner.
        assertEquals(true, waitFor { booking.viewModel.locationEvent.value?.consumed?.takeIf { it } })
        assertEquals(false, booking.viewModel.isLocationEnabled)
        assertNull(booking.viewModel.currentBooking.pickupAddress)
        assertEquals(DomainCoordinates(51.5074, -0.1278), waitFor { booking.viewModel.initialLocation })
    }

    /**
     * Once the map is ready the screen looks for the device every three seconds: a permission
     * granted while it is open puts the pickup where the device is, named by its address.
     */
    @Test
    fun aPermissionGrantedWhileTheScreenIsOpenMovesThePickupToTheDevice() {
        val booking = openBookingScreen()
        // The missing permission is told as a location event, which the pickup sheet takes for its banner.
        assertEquals(true, waitFor { booking.viewModel.locationEvent.value?.consumed?.takeIf { it } })
        assertNotNull(waitFor { booking.consumerMap })

        val app = RuntimeEnvironment.getApplication()
        Backend.shared.area<PlacesArea>().addPlace("Rynek 5", 50.0614, 19.9366)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.0614; longitude = 19.9366; time = 1 }

        // The device reports where it is as the screen's next looks listen for it.
        assertNotNull(waitFor {
            device.simulateLocation(fix)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            booking.viewModel.uiState.value.pickupMarker.description.takeIf { "Rynek 5" in it }
        })
        assertEquals(DomainCoordinates(50.0614, 19.9366), booking.viewModel.currentBooking.pickupAddress?.coordinates)
    }
}
