package app.location2

import android.Manifest
import app.booking.repository.BookingRepository
import app.domain.address.DomainCoordinates
import app.location.LocationState
import app.permissions.PermissionResult
import app.result.Outcome
import kotlinx.coroutines.runBlocking
import location.PermissionHandler
import location.state.LocationResult
import location2.LocationRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchCurrentCoordinatesUseCaseImplTest {
    private class Permissions(val granted: Set<String>) : BookingRepository {
        override fun findBooking(bookingId: String) =
            if (bookingId in granted) PermissionResult.Granted else PermissionResult.Denied(false)

        override fun saveBookings(bookings: List<*>) {}
    }

    private class Device(override val locationState: LocationResult, val settings: Outcome) : LocationRepository {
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
    fun theDeviceLocationReachesTheCaller() = runBlocking {
        val here = DomainCoordinates(52.5, 13.4)
        val useCase = FetchCurrentCoordinatesUseCaseImpl(
            Device(LocationResult.Location(here, isLastKnowLocation = true), Outcome.Empty),
            Permissions(setOf(Manifest.permission.ACCESS_COARSE_LOCATION)), Asker()
        )
        assertEquals(LocationState.Coordinates(here, true), useCase.fetchCurrentLocationCoordinates(false))
    }

    @Test
    fun noFixTellsDisabledLocationFromAMiss() = runBlocking {
        val off = Device(LocationResult.LocationNotFound, Outcome.Error())
        val fine = Permissions(setOf(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(LocationState.LocationDisabled, FetchCurrentCoordinatesUseCaseImpl(off, fine, Asker()).fetchCurrentLocationCoordinates(true))
        assertEquals(false, off.probedWithResolution)
        val on = Device(LocationResult.LocationNotFound, Outcome.Empty)
        assert(FetchCurrentCoordinatesUseCaseImpl(on, fine, Asker()).fetchCurrentLocationCoordinates(true) is LocationState.Error)
    }

    @Test
    fun missingPermissionIsAskedForOnlyWhenAllowed() = runBlocking {
        val asker = Asker()
        val device = Device(LocationResult.LocationNotFound, Outcome.Empty)
        val useCase = FetchCurrentCoordinatesUseCaseImpl(device, Permissions(emptySet()), asker)
        assertEquals(LocationState.LocationPermissionMissing, useCase.fetchCurrentLocationCoordinates(false))
        assertEquals(0, asker.asked)
        assertEquals(LocationState.LocationPermissionMissing, useCase.fetchCurrentLocationCoordinates(true))
        assertEquals(1, asker.asked)
    }
}
