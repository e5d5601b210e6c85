/*
 * Models a favourite operation's outcome as a general error, a favourite-limit error, or success
 * holding the favourite; each State alias names the same class.
 */
package favourites

import com.belronex.core.domain.model.favourites.DomainFavourite
import error.AppError

sealed class FavouriteOperationResult {
    data class Error(val error: AppError? = null) : FavouriteOperationResult()
    data class FavouriteLimitError(val error: AppError?) : FavouriteOperationResult()
    data class Success(val favourite: DomainFavourite) : FavouriteOperationResult()

    typealias ErrorState = Error
    typealias FavouriteLimitErrorState = FavouriteLimitError
    typealias SuccessState = Success
}
