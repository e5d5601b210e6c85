/*
 * Drives SendLivePassengerLocationUseCaseImpl under Robolectric. It seeds booking b-3 for the
 * signed-in user and builds a BookingRepository over the booking network data sources and an
 * InMemoryBookingRepository. Coordinates come from FetchCurrentCoordinatesUseCaseImpl through the
 * rule's activities and a PermissionRequester. Without location permission the send returns
 * Outcome.Error. After the permissions are granted and the shadow LocationManager holds a GPS fix,
 * a second use case sends it, and the backend records one location for b-3. Last, the share status
 * is read from and saved to app.preferences.
 */
package app.sendlocation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking2.InMemoryBookingRepository
import app.booking4.BookingRepository
import app.location2.FetchCurrentCoordinatesUseCaseImpl
import app.permission.PermissionRequester
import app.result.Outcome
import app.tormetor.ElnoViaNetworkDataSource
import app.tormetor.BookingApi as ElnoViaApi
import backend.AppClient
import backend.BookingArea
import backend.jsonOf
import location.LocationPermissionHandler
import location2.LocationRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendLivePassengerLocationUseCaseImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun thePassengersPositionReachesTheirBooking() {
        val userId = app.signIn("rider@example.com")
        // The booking is owned by the signed-in user, so the backend accepts a position for it
        // from this account.
        app.backend.area<BookingArea>().bookings["b-3"] = jsonOf("id" to "b-3", "userId" to userId, "status" to "ASSIGN")
        val bookingApi = app.api(BookingApi::class.java)
        val bookings = BookingRepository(
            StandardCreateBookingNetworkDataSource(bookingApi), UpdateBookingNetworkDataSource(bookingApi),
            ManageBookingNetworkDataSource(bookingApi), ElnoViaNetworkDataSource(app.api(ElnoViaApi::class.java)),
            InMemoryBookingRepository(),
        )
        // The requester is built from the current activity of the AppClient rule. If there is
        // none, !! fails the test.
        val requester = PermissionRequester(app.activities.getCurrentActivity()!!)
        val coordinates = FetchCurrentCoordinatesUseCaseImpl(LocationRepositoryImpl(app.activities), requester,
            LocationPermissionHandler().apply { permissions = requester })
        val useCase = SendLivePassengerLocationUseCaseImpl(coordinates, bookings, app.preferences)

        // No permission has been granted yet, so fetching coordinates fails and the send returns
        // Outcome.Error.
        assertTrue(app.offMain { useCase.sendLocation("b-3") } is Outcome.Error)

        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The backend is expected to store these values as the strings "51.5" and "-0.12".
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; time = 1 }
        shadowOf(app.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        // The second use case shares the booking repository and preferences with the first but
        // gets new coordinate fetching built after the grant.
        val permitted = SendLivePassengerLocationUseCaseImpl(
            FetchCurrentCoordinatesUseCaseImpl(LocationRepositoryImpl(app.activities), requester, LocationPermissionHandler()),
            bookings, app.preferences)
        assertEquals(Outcome.Empty, app.offMain { permitted.sendLocation("b-3") })
        // single() also proves that the refused first attempt sent nothing to the booking.
        val sent = app.backend.area<BookingArea>().passengerLocations["b-3"]!!.single()
        assertEquals("51.5", sent.get("latitude").asString)
        assertEquals("-0.12", sent.get("longitude").asString)

        // Nothing has been saved yet, so the status starts as UNKNOWN. The value saved next is
        // read back through the same use case.
        assertEquals(LocationShareStatus.UNKNOWN, permitted.getLocationShareStatus())
        permitted.saveLocationShareStatus(LocationShareStatus.ON)
        assertEquals(LocationShareStatus.ON, permitted.getLocationShareStatus())
    }
}
