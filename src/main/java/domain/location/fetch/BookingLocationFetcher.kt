/*
 * Turns the current booking's addresses into a location result for the pickup point. A failed
 * fetch becomes an error, and a pickup without coordinates becomes not-found.
 */
package domain.location.fetch

import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.result.Result
import location.state.LocationResult

/**
 * Fetches booking location,
 * dependent on [app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase] use case
 */
internal class BookingLocationFetcher(
    private val repository: FetchCurrentBookingAddressesUseCase
) : LocationFetcher {

    override suspend fun fetchLocation(): LocationResult {
        return when (val result = repository.fetchAddresses()) {
            is Result.SuccessResult -> {
                // Null data or a null pickup falls through to not-found rather than an error,
                // because of the safe calls.
                val pickup = result.data?.pickup
                val coordinates = pickup?.coordinates
                if (coordinates != null) {
                    LocationResult.Location(coordinates = coordinates)
                } else {
                    LocationResult.LocationNotFound
                }
            }
            is Result.ErrorResult -> LocationResult.Error(error = result.error)
        }
    }
}
