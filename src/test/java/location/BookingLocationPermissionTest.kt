package location

import android.Manifest
import android.content.Intent
import app.dialog.events.LocationEvent
import backend.Backend
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.login.Browser
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
     * coarse location as it opens, tells that the permission is missing and places no pickup.
     */
    @Test
    fun theBookingScreenAsksForTheLocationPermissionItLacks() {
        val app = RuntimeEnvironment.getApplication()
        Browser.install()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup().get()
        Browser.signIn(login, waitFor { shadowOf(login).nextStartedActivityForResult }!!.intent)
        val next = waitFor {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name }
        }!!
        val booking = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()

        val asked = waitFor { shadowOf(booking).lastRequestedPermission }!!
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            asked.requestedPermissions.toList())
        assertEquals(LocationEvent.LocationPermissionMissingEvent, waitFor { booking.viewModel.locationEvent.value?.consume() })
        assertEquals(false, booking.viewModel.isLocationEnabled)
        assertNull(booking.viewModel.currentBooking.pickupAddress)
    }
}
