package app.injection

import android.Manifest
import android.os.Looper
import backend.Backend
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The booking screen, without the location permission, asks for it through the graph's permission handler. */
@RunWith(RobolectricTestRunner::class)
class BookingLocationPermissionTest {

    @Test
    fun theBookingScreenAsksForTheDeviceLocation() {
        val booking = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        while (shadowOf(booking).lastRequestedPermission == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(booking).lastRequestedPermission!!.requestedPermissions.toList())
    }

    /** Crash reporting, which the application starts, is closed after each test. */
    @After
    fun close() = Sentry.close()

    companion object {
        /** The backend is started before the application, whose clients read its address. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
