package app.favourites.usecase

import app.favourites2.DomainFavourites
import app.result.Result

/**
 * Gives the passenger's favourites: home, work and the custom ones.
 */
interface FetchFavouritesUseCase {
    suspend fun fetchFavourites(): Result<DomainFavourites>
}
