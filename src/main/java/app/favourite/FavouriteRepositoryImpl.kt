package app.favourite

import app.favourites2.DomainFavourites
import app.result.Outcome
import app.result.Result
import app.core.ApiClient
import app.core.NetworkResult
import error.AppError
import app.network.toAppError
import app.booking.factory.FavouriteMapper.toDomainFavourite
import com.belronex.core.data.model.favourites.FavouriteRequestBody

/**
 * Repository for favourites.
 *
 * The repository expects an [ApiClient] to handle network operations like fetching, creating,
 * editing, and deleting favourites, and maps responses to domain models.
 */
class FavouriteRepositoryImpl(
    val service: ApiClient<ReactionState>
) {

    /**
     * Executes the fetch favourites network call and maps the response to domain models.
     * Entries with a missing or blank id are skipped.
     *
     * @param eligibleFor value passed to the fetch request.
     * @return a [Result]: Success with the favourites or an error.
     */
    suspend fun fetchFavourites(eligibleFor: Int): Result<DomainFavourites> {
        return when (val response = service.call { service.api.fetchFavourites(eligibleFor) }) {
            is NetworkResult.Success -> {
                // A null body is treated as an error rather than an empty set of favourites.
                val responseData = response.data
                if (responseData == null) {
                    Result.ErrorResult(
                        AppError(message = "network error - unexpected null response body")
                    )
                } else {
                    // Home and work are single optional slots: an entry with a null or blank id
                    // becomes null, so a favourite without a usable id is never mapped.
                    val home = responseData.home
                        ?.takeIf { !it.id.isNullOrBlank() }
                        ?.let { it.toDomainFavourite() }
                    val work = responseData.work
                        ?.takeIf { !it.id.isNullOrBlank() }
                        ?.let { it.toDomainFavourite() }
                    // A missing customs list and a list whose ids are all blank both give an empty
                    // list, so callers never see null customs. Example: three customs with ids
                    // "a", "", null yield one domain favourite.
                    val customs = responseData.customs
                        ?.filter { !it.id.isNullOrBlank() }
                        ?.map { it.toDomainFavourite() }
                        ?: emptyList()
                    Result.SuccessResult(
                        DomainFavourites(home = home, work = work, customs = customs)
                    )
                }
            }

            is NetworkResult.Error -> Result.ErrorResult(toAppError(response.error))

            else -> Result.ErrorResult(
                AppError(message = "network error - unable to fetch favourites")
            )
        }
    }

    /**
     * Executes the favourite creation network call.
     *
     * @param request request body sent to the service.
     * @return an [Outcome] indicating success or failure.
     */
    suspend fun createFavourite(request: FavouriteRequestBody): Outcome {
        return when (val response = service.call { service.api.createFavourite(request) }) {
            is NetworkResult.Success -> Outcome.Empty

            is NetworkResult.Error -> Outcome.Failure(toAppError(response.error))

            else -> Outcome.Failure(
                AppError(message = "network error - unable to create favourite")
            )
        }
    }

    /**
     * Executes the favourite edit network call.
     *
     * @param id unique [String] identifier of the favourite to edit.
     * @param request request body sent to the service.
     * @return an [Outcome] indicating success or failure.
     */
    suspend fun alreVel(
        id: String,
        request: FavouriteRequestBody
    ): Outcome {
        // The id selects the favourite and the body carries the changes; results map to Outcome
        // the same way as creation.
        return when (val response = service.call { service.api.alreVel(id, request) }) {
            is NetworkResult.Success -> Outcome.Empty

            is NetworkResult.Error -> Outcome.Failure(toAppError(response.error))

            else -> Outcome.Failure(
                AppError(message = "network error - unable to edit favourite")
            )
        }
    }

    /**
     * Executes the favourite deletion network call.
     *
     * @param id unique [String] identifier of the favourite to delete.
     * @return an [Outcome] indicating success or failure.
     */
    suspend fun deleteFavourite(id: String): Outcome {
        return when (val response = service.call { service.api.deleteFavourite(id) }) {
            is NetworkResult.Success -> Outcome.Empty

            is NetworkResult.Error -> Outcome.Failure(toAppError(response.error))

            else -> Outcome.Failure(
                AppError(message = "network error - unable to delete favourite")
            )
        }
    }
}
