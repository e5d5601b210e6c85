/*
 * Deletes a favourite through the repository and passes back its Outcome; a favourite with a null
 * id never reaches the repository and yields Failure.
 */
package app.domain.deletefavourite

import app.favourite.FavouriteRepositoryImpl
import app.result.Outcome
import com.belronex.core.domain.model.favourites.DomainFavourite
import error.AppError

class DeleteFavouriteUseCaseImpl(
    private val api: FavouriteRepositoryImpl,
) {

    suspend fun deleteFavourite(favourite: DomainFavourite): Outcome {
        return favourite.id?.let { api.deleteFavourite(it) }
            ?: Outcome.Failure(AppError("Unable to delete a favourite without an id."))
    }

}
