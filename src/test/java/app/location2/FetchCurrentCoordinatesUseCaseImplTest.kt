/*
 * Checks how FetchCurrentCoordinatesUseCaseImpl turns location permission and the device's
 * location into a LocationState. The first test uses Robolectric's location manager through the
 * real repository and permission handler; the others use small fakes. Permissions answers
 * findBooking with Granted only for names in its set. Device returns a fixed location result and
 * settings outcome, and records the resolution flag it was probed with. Asker counts permission
 * requests. Without permission the result is LocationPermissionMissing, and a request is made only
 * when the argument is true. With permission but no fix, a failing settings probe gives
 * LocationDisabled and a passing one gives an Error.
 */
package app.location2

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.permission.PermissionRequester
import backend.AppClient
import app.booking.repository.BookingRepository
import app.domain.address.DomainCoordinates
import app.location.LocationState
import app.permissions.PermissionResult
import app.result.Outcome
import kotlinx.coroutines.runBlocking
import location.LocationPermissionHandler
import location.PermissionHandler
import location.state.LocationResult
import location2.LocationRepository
import location2.LocationRepositoryImpl
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchCurrentCoordinatesUseCaseImplTest {
    /**
     * The rule provides the app and an activity holder with a current activity.
     */
    @get:Rule
    val client = AppClient()

    private class Permissions(val granted: Set<String>) : BookingRepository {
        // Denied(false) is returned for every name not in the set.
        override fun findBooking(bookingId: String) =
            if (bookingId in granted) PermissionResult.Granted else PermissionResult.Denied(false)

        override fun saveBookings(bookings: List<String>) {}
    }

    private class Device(override val locationState: LocationResult, val settings: Outcome) : LocationRepository {
        /**
         * Stays null until fetchLocation is called; afterwards it holds the flag the use case
         * passed.
         */
        var probedWithResolution: Boolean? = null
        override suspend fun fetchLocation(showResolution: Boolean): Outcome {
            probedWithResolution = showResolution
            return settings
        }
    }

    private class Asker : PermissionHandler {
        var asked = 0
        override suspend fun requestPermission() { asked++ }
    }

    @Test
    fun theDevicesLocationReachesTheBookingFlowOncePermitted() = runBlocking {
        val holder = client.activities
        val activity = holder.getCurrentActivity()!!
        val app = client.app
        val requester = PermissionRequester(activity)
        val asker = LocationPermissionHandler().apply { permissions = requester }
        // No permission is granted yet, so with true the use case reports the permission missing
        // and requests it.
        assertEquals(LocationState.LocationPermissionMissing,
            FetchCurrentCoordinatesUseCaseImpl(LocationRepositoryImpl(holder), requester, asker).fetchCurrentLocationCoordinates(true))
        // Both fine and coarse location are requested, in that order.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.4; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val useCase = FetchCurrentCoordinatesUseCaseImpl(LocationRepositoryImpl(holder), requester, asker)
        // The last known fix comes back with the flag true.
        assertEquals(LocationState.Coordinates(DomainCoordinates(52.5, 13.4), true), useCase.fetchCurrentLocationCoordinates(false))

        // A live update from the device then wins over the last known fix.
        val moved = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.6; longitude = 13.5; time = 2 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(moved)
        // Idling the main looper delivers the simulated update to the listener.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The live update comes back with the flag false.
        assertEquals(LocationState.Coordinates(DomainCoordinates(52.6, 13.5), false), useCase.fetchCurrentLocationCoordinates(false))

        // Updates keep coming: the device's next fix, two seconds on, is the location then.
        val later = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.7; longitude = 13.6; time = 2002; elapsedRealtimeNanos = 2_000_000_000 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(later)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(LocationState.Coordinates(DomainCoordinates(52.7, 13.6), false), useCase.fetchCurrentLocationCoordinates(false))
    }

    @Test
    fun noFixTellsDisabledLocationFromAMiss() = runBlocking {
        val off = Device(LocationResult.LocationNotFound, Outcome.Error())
        val fine = Permissions(setOf(Manifest.permission.ACCESS_FINE_LOCATION))
        // No fix and a failing settings probe give LocationDisabled.
        assertEquals(LocationState.LocationDisabled, FetchCurrentCoordinatesUseCaseImpl(off, fine, Asker()).fetchCurrentLocationCoordinates(true))
        // Even though true was passed, the settings probe ran with showResolution false.
        assertEquals(false, off.probedWithResolution)
        val on = Device(LocationResult.LocationNotFound, Outcome.Empty)
        // A passing settings probe with still no fix gives an Error, not LocationDisabled.
        assert(FetchCurrentCoordinatesUseCaseImpl(on, fine, Asker()).fetchCurrentLocationCoordinates(true) is LocationState.Error)
    }

    @Test
    fun missingPermissionIsAskedForOnlyWhenAllowed() = runBlocking {
        val asker = Asker()
        val device = Device(LocationResult.LocationNotFound, Outcome.Empty)
        val useCase = FetchCurrentCoordinatesUseCaseImpl(device, Permissions(emptySet()), asker)
        // With false, the missing permission is reported and no request is made.
        assertEquals(LocationState.LocationPermissionMissing, useCase.fetchCurrentLocationCoordinates(false))
        assertEquals(0, asker.asked)
        // With true, one request is made, but the result is still missing, because Asker grants
        // nothing.
        assertEquals(LocationState.LocationPermissionMissing, useCase.fetchCurrentLocationCoordinates(true))
        assertEquals(1, asker.asked)
    }
}
