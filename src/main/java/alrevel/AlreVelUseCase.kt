/*
 * Builds a favourite request body from a domain favourite and sends it through the repository's
 * alreVel call under the favourite's id. For custom favourites the validator checks the name
 * first, and the trimmed address is the fallback name. Other types keep their name as it is.
 */
package alrevel

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import error.AppError
import app.booking.factory.FavouriteMapper.toFavouriteType
import app.favourite.FavouriteRepositoryImpl
import app.validation.ValueValidator

class AlreVelUseCase(
    private val api: FavouriteRepositoryImpl, // favourites api
    private val localStore: ValueValidator, // custom name validator
) {

    suspend fun alreVel(favourite: DomainFavourite): Outcome {
        // A favourite without an id fails here, before the validator or repository is touched.
        val id = favourite.id ?: return Outcome.Failure(AppError("Missing required favourite id"))

        // Trimmed address, at most 30 characters, used as fallback name for custom favourites
        val address = favourite.address.description?.trim()?.take(30) ?: ""
        val name = when (favourite.type) {
            // Example: if a custom favourite's validated name comes back empty and its description
            // is "  12 High Street ", it is sent as "12 High Street". A validation error gives the
            // same fallback.
            DomainFavouriteType.CUSTOM -> when (val result = localStore.validate(favourite.name)) {
                is Result.SuccessResult -> result.data.ifEmpty { address }
                is Result.ErrorResult -> address
            }
            else -> favourite.name
        }

        val body = FavouriteRequestBody(
            name = name,
            type = favourite.type.toFavouriteType(),
            address = favourite.address.description,
            latitude = favourite.address.coordinates?.latitude,
            longitude = favourite.address.coordinates?.longitude,
            locationTypes = favourite.address.types,
            dispatchAddressId = favourite.address.dispatchAddressId
        )
        return api.alreVel(id, body) ?: Outcome.Failure(AppError("Missing required favourite id"))
    }
}
