/*
 * Sends the device's current coordinates for a booking and keeps a live-location share status in a
 * custom-fields store. sendLocation fails early on a null booking id or on any location state
 * other than coordinates, each with its own error message. Otherwise it posts latitude and
 * longitude as strings and returns Outcome.Empty. The status methods read and write one key,
 * mapping between the stored string and LocationShareStatus values.
 */
package app.sendlocation

import app.booking4.BookingRepository
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.result.Outcome
import app.result.Result
import custom.fields.store.CustomFieldsStore
import error.AppError
import com.belronex.core.data.model.booking.network.PassengerLocation

class SendLivePassengerLocationUseCaseImpl(
    private val fetchCurrentCoordinatesUseCase: CurrentCoordinatesSource,
    private val remoteDataSource: BookingRepository,
    private val preferencesRepository: CustomFieldsStore
) {

    companion object {
        private const val LOCATION_SHARE_STATUS = "SHARE_LIVE_PASSENGER_LOCATION_STATUS"
    }

    suspend fun sendLocation(bookingId: String?): Outcome {
        bookingId ?: return Outcome.Failure(
            AppError(
                message = "Booking id is null",
            )
        )

        // The when is exhaustive over the four handled states; only Coordinates continues, and
        // every other branch returns a Failure.
        val coordinates = when (val coordinatesState = fetchCurrentCoordinatesUseCase.fetchCurrentLocationCoordinates(false)) {
            is LocationState.Coordinates -> coordinatesState.coordinates
            is LocationState.Error -> return Outcome.Failure(
                AppError(
                    message = "Error getting location"
                )
            )

            LocationState.LocationDisabled -> return Outcome.Failure(
                AppError(
                    message = "Location is disabled"
                )
            )

            LocationState.LocationPermissionMissing -> return Outcome.Failure(
                AppError(
                    message = "Location permission is missing"
                )
            )
        }

        val location = PassengerLocation(
            latitude = coordinates.latitude.toString(),
            longitude = coordinates.longitude.toString()
        )

        // The repository call's return value is not inspected; Empty is returned whenever this
        // call completes without throwing.
        remoteDataSource.sendLocation(bookingId, location)

        return Outcome.Empty
    }

    fun getLocationShareStatus(): LocationShareStatus {
        // The stored string is matched against each enum constant's value; no match, or a failed
        // read, gives UNKNOWN.
        return when (val locationStatus = preferencesRepository.getString(LOCATION_SHARE_STATUS, null)) {
            is Result.SuccessResult -> LocationShareStatus.values().find { it.value == locationStatus.data }
                ?: LocationShareStatus.UNKNOWN
            is Result.ErrorResult -> LocationShareStatus.UNKNOWN
        }
    }

    fun saveLocationShareStatus(locationShareStatus: LocationShareStatus) {
        // Stores the enum's value string, not its name, so getLocationShareStatus can match it
        // back.
        preferencesRepository.storeCustomField(LOCATION_SHARE_STATUS, locationShareStatus.value, null)
    }
}
