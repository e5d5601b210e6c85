/*
 * Creates a named favourite from an address by sending it to the favourite repository, then turns
 * the repository outcome into a favourite operation result. The name is settled first. Custom
 * favourites are validated and fall back to a shortened address description. Next, the request
 * body is built from the address fields. On success, the favourite handed back is built from the
 * inputs and the settled name.
 */
package usecase.createfavourite

import app.booking.factory.FavouriteMapper.toFavouriteType
import app.favourite.FavouriteRepositoryImpl
import app.result.Outcome
import app.result.Result
import app.validation.ValueValidator
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.FavouriteOperationResult
import kotlin.math.min

class CreateFavouriteUseCaseImpl(
    private val repository: FavouriteRepositoryImpl,
    private val resultMapper: ValueValidator
) {

    /**
     * A null name becomes empty for every type, and only CUSTOM runs the validator.
     */
    suspend fun createFavourite(
        address: DomainAddress,
        favouriteType: DomainFavouriteType,
        name: String?
    ): FavouriteOperationResult {
        var favouriteName = name ?: ""
        // Fallback name: the trimmed address description, cut to at most 30 characters
        val autofillAddressName = address.description?.trim()?.let { it.substring(0, min(it.length, 30)) } ?: ""
        when (favouriteType) {
            DomainFavouriteType.CUSTOM -> {
                // The validator's result is used only when it is a SuccessResult with non-empty
                // data. Otherwise the address fallback is used. For example, if validation fails
                // and the trimmed description has 42 characters, the name is its first 30. With no
                // description, the name is empty.
                favouriteName = resultMapper.validate(name).let {
                    if (it is Result.SuccessResult && it.data.isNotEmpty()) {
                        it.data
                    } else {
                        autofillAddressName
                    }
                }
            }
            else -> {
                // Other types keep the caller's name without validation, even when it is empty.
                if (name == null) {
                    favouriteName = ""
                }
            }
        }

        // The address is sent untrimmed and uncut, unlike the fallback name. Missing coordinates
        // send null latitude and longitude.
        val favouriteRequestBodyBody = FavouriteRequestBody(
            name = favouriteName,
            type = favouriteType.toFavouriteType(),
            address = address.description,
            latitude = address.coordinates?.latitude,
            longitude = address.coordinates?.longitude,
            locationTypes = address.types,
            dispatchAddressId = address.dispatchAddressId
        )

        val result = repository.createFavourite(favouriteRequestBodyBody)

        // Outcome.Empty counts as success, and no data from the repository goes into the returned
        // favourite.
        return when (result) {
            is Outcome.Empty -> {
                val favourite = DomainFavourite(
                    address = address,
                    name = favouriteName,
                    type = favouriteType
                )
                FavouriteOperationResult.SuccessState(favourite)
            }
            is Outcome.Failure -> {
                val error = result.error
                // The error may be null, in which case the safe call yields null and the general
                // error state follows. Only this one code maps to the limit state.
                if (error?.code == "FAVORITE-ADDRESS-SERVICE-05") {
                    FavouriteOperationResult.FavouriteLimitErrorState(error)
                } else {
                    FavouriteOperationResult.ErrorState(error)
                }
            }
        }
    }
}
