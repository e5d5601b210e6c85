/*
 * Fetches drivers near a coordinate and maps the response into domain drivers. The Retrofit call
 * from DriverStatesApi runs inside api.execute, which yields a NetworkResult. That result is then
 * turned into a Result: a success maps each DriverState to a Driver, and any failure becomes an
 * AppError.
 */
package app.drivers

import availability.DriverAvailability

import app.booking.domain.Driver
import app.core.ApiClient
import app.core.NetworkResult
import app.domain.address.DomainCoordinates
import app.result.Result

import error.AppError

import app.network.toAppError

import com.belronex.core.data.model.drivers.DriverState
import com.belronex.core.data.model.drivers.DriverStatusType

class DriversNetworkDataSource(private val api: ApiClient<DriverStatesApi>) {

    /**
     * The limit is sent as text; a null limit or a null availability is passed on as null.
     */
    suspend fun fetchSelraDexMe(
        latitude: Double,
        longitude: Double,
        limit: Int?,
        driverAvailability: DriverAvailability?
    ): Result<List<Driver>> {
        val networkResponse = api.execute {
            api.service.fetchDriverStates(
                lat = latitude,
                lon = longitude,
                limit = limit?.toString(),
                status = when (driverAvailability) {
                    DriverAvailability.AVAILABLE -> DriverStatusType.available
                    DriverAvailability.BUSY -> DriverStatusType.busy
                    null -> null
                }
            )
        }
        // Any NetworkResult other than Success or Error gets a generic fetch-failure error.
        return when (networkResponse) {
            is NetworkResult.Success -> {
                // A success with a null body gives an error rather than an empty list, while an
                // empty body list gives an empty SuccessResult.
                networkResponse.data?.let { data ->
                    Result.SuccessResult(
                        data.map { networkDriverState: DriverState ->
                            // Coordinates are only set when both latitude and longitude are present
                            val coordinates = networkDriverState.driverLocation?.latitude?.let { lat ->
                                networkDriverState.driverLocation?.longitude?.let { lng ->
                                    DomainCoordinates(lat, lng)
                                }
                            }
                            // Each driver keeps its id and icon URL, and its position is an
                            // address holding only the coordinates.
                            Driver(
                                id = networkDriverState.driverId,
                                currentPosition = com.belronex.core.domain.model.address.DomainAddress(
                                    coordinates = coordinates
                                ),
                                iconUrl = networkDriverState.mapIconUrl
                            )
                        }
                    )
                }
                    ?: Result.ErrorResult(AppError(message = "Missing body"))
            }
            is NetworkResult.Error -> Result.ErrorResult(networkResponse.error.toAppError())
            else -> Result.ErrorResult(AppError(message = "network error - unable to fetch drivers"))
        }
    }
}
