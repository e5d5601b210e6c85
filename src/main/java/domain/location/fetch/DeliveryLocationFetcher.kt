package domain.location.fetch

import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.result.Result
import location.state.LocationResult

/**
 * Fetches delivery location,
 * dependent on [app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase] use case
 */
internal class DeliveryLocationFetcher(
    private val repository: FetchCurrentBookingAddressesUseCase
) : LocationFetcher {

    override suspend fun fetchLocation(): LocationResult {
        return when (val result = repository.fetchAddresses()) {
            is Result.SuccessResult -> {
                // Uses the destination, not the pickup, from the same addresses result as the
                // booking fetcher.
                val destination = result.data?.destination
                val coordinates = destination?.coordinates
                if (coordinates != null) {
                    LocationResult.Location(
                        coordinates = coordinates
                    )
                } else {
                    // A missing destination or coordinates is not an error; only a failed fetch
                    // becomes an error.
                    LocationResult.LocationNotFound
                }
            }
            is Result.ErrorResult -> LocationResult.Error(error = result.error)
        }
    }
}
