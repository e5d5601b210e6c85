/*
 * Fetches recent addresses through the API client and maps them into domain recents. Entries
 * without an id are dropped. Each remaining entry becomes a DomainRecent whose address carries a
 * description, optional coordinates, location types and a dispatch id. Network failures are mapped
 * to AppErrors, and a missing body becomes an error rather than an empty list.
 */
package app.recents2

import app.booking.factory.CoordinatePairFactoryCopy
import app.core.ApiClient
import app.core.NetworkResult
import app.domain.address.DomainCoordinates
import app.recents.DomainRecent
import app.recents.DomainRecents
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError
import app.network.toAppError

class RecentsNetworkDataSource constructor(
    private val api: ApiClient<RecentsApi>
) {

    suspend fun fetchRecents(max: Int?): Result<DomainRecents> {

        val response = api.call {
            api.service.getRecents(max)
        }

        return when (response) {
            is NetworkResult.Success -> {
                // Filter and map are both null-safe, so a null body makes the whole chain null,
                // which turns into the error result further down.
                response.data?.filter { address ->
                    !address.id.isNullOrBlank()
                }?.map { address ->

                    val id = address.id.orEmpty()
                    // A null address text becomes an empty description instead of failing the
                    // entry.
                    val bookTitle = address.address.orEmpty()
                    val latitude = address.latitude
                    val longitude = address.longitude
                    val coordinateFactory = CoordinatePairFactoryCopy()
                    // Coordinates are built only when both values are present; for example, a
                    // latitude with no longitude gives null coordinates.
                    val coordinate = if (latitude != null && longitude != null) {
                        with(coordinateFactory) { invoke(latitude, longitude) } as DomainCoordinates
                    } else {
                        null
                    }
                    val locationTypes = address.locationTypes
                    val dispatchAddressId = address.dispatchAddressId

                    DomainRecent(id, DomainAddress(
                        description = bookTitle,
                        coordinates = coordinate,
                        types = locationTypes,
                        dispatchAddressId = dispatchAddressId
                    ))
                }?.let {
                    // A non-null but empty body still yields Success with an empty list.
                    DomainRecents(ArrayList(it))
                }.let { recents ->
                    when {
                        recents != null -> Result.Success(recents)
                        else -> Result.Error(AppError("network error - unexpected null response body"))
                    }
                }
            }
            is NetworkResult.Error -> {
                // The data source's network error is converted with toAppError, which keeps its
                // cause, unlike the generic fallback in the else branch.
                return Result.Error(response.error.toAppError())
            }
            else -> {return Result.Error(AppError("network error - unable to fetch recents"))}
        }
    }
}
