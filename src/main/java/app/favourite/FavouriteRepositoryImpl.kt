package app.favourite

import app.favourites2.DomainFavourites
import app.result.Outcome
import app.result.Result
import app.core.ApiClient
import app.core.NetworkResult
import error.AppError
import app.network.toAppError
import app.booking.factory.FavouriteMapper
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
        // Any NetworkResult other than Empty or Error falls to the else branch and becomes a
        // generic error, so a new result type must be handled here to avoid being reported as a
        // failure.
        return when (val response = service.call { it.fetchFavourites(eligibleFor) }) {
            is NetworkResult.Empty -> {
                // Data arrives on the Empty branch, so Empty does not mean "no body" here; a null
                // body is treated as an error rather than an empty set of favourites.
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
                        ?.let { FavouriteMapper.toDomainFavourite(it) }
                    val work = responseData.work
                        ?.takeIf { !it.id.isNullOrBlank() }
                        ?.let { FavouriteMapper.toDomainFavourite(it) }
                    // A missing customs list and a list whose ids are all blank both give an empty
                    // list, so callers never see null customs. Example: three customs with ids
                    // "a", "", null yield one domain favourite.
                    val customs = responseData.customs
                        ?.filter { !it.id.isNullOrBlank() }
                        ?.map { FavouriteMapper.toDomainFavourite(it) }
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
        // Success is signalled only by Empty; any other non-Error result is reported as a failure
        // with a fixed message.
        return when (val response = service.call { it.createFavourite(request) }) {
            is NetworkResult.Empty -> Outcome.Empty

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
        return when (val response = service.call { it.alreVel(id, request) }) {
            is NetworkResult.Empty -> Outcome.Empty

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
        // Deletion maps results like creation and edit; only Empty counts as success.
        return when (val response = service.call { it.deleteFavourite(id) }) {
            is NetworkResult.Empty -> Outcome.Empty

            is NetworkResult.Error -> Outcome.Failure(toAppError(response.error))

            else -> Outcome.Failure(
                AppError(message = "network error - unable to delete favourite")
            )
        }
    }
}
