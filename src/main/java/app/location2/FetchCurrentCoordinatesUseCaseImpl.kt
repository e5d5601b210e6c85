/*
 * Turns the current position into a LocationState by first checking the coarse and fine location
 * grants, then reading the location repository's stored state. A found location becomes
 * Coordinates, and a stored error becomes a generic Error. A not-found state triggers a
 * fetchLocation call, and its outcome chooses between LocationDisabled and a retry Error. Without
 * either grant it may request permission, then reports the permission as missing.
 */
package app.location2

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import app.booking.repository.BookingRepository
import app.location.LocationState
import location.PermissionHandler
import app.permissions.PermissionResult
import app.result.Outcome
import error.AppError
import location.state.LocationResult
import location2.LocationRepository

internal class FetchCurrentCoordinatesUseCaseImpl(
    private val locationServices: LocationRepository,
    private val permissionChecker: BookingRepository,
    private val fallbackFetcher: PermissionHandler
) : CurrentCoordinatesSource {

    override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean): LocationState {
        val hasCoarseLocationPermission =
            permissionChecker.findBooking(ACCESS_COARSE_LOCATION) == PermissionResult.Granted
        val hasFineLocationPermission =
            permissionChecker.findBooking(ACCESS_FINE_LOCATION) == PermissionResult.Granted
        // Either grant is enough, so coarse permission alone still reaches the location lookup.
        if (hasCoarseLocationPermission || hasFineLocationPermission) {
            return when (val location = locationServices.locationState) {
                is LocationResult.Location -> {
                    // The flag is nullable, so comparing it with true turns a null
                    // isLastKnowLocation into false.
                    LocationState.Coordinates(location.coordinates, location.isLastKnowLocation == true)
                }

                is LocationResult.Error -> {
                    logMessage("Error: ${location.error}")
                    LocationState.Error(
                        AppError("Something went wrong getting location")
                    )
                }

                is LocationResult.LocationNotFound -> {
                    logWarning("Location not found")
                    // Passing showResolution = false keeps this call from prompting; its outcome
                    // only picks the returned state, and no coordinates are read from it.
                    when (locationServices.fetchLocation(showResolution = false)) {
                        is Outcome.Error -> {
                            logMessage("Error: Location disabled")
                            LocationState.LocationDisabled
                        }

                        is Outcome.Empty -> {
                            logWarning("LocationNotFound Location enabled")
                            LocationState.Error(AppError("Something went wrong, try fetching location again"))
                        }
                    }
                }
            }
        } else {
            // A request is only made when the caller allows it, and LocationPermissionMissing is
            // returned whether or not one was made.
            if (fallbackAllowed) fallbackFetcher.requestPermission()
            logWarning("Permission missing")
            return LocationState.LocationPermissionMissing
        }
    }
}
