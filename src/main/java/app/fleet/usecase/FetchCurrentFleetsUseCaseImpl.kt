/*
 * Fetches fleets through the repository, passes success data on, and turns any other result into a
 * logged error with a fixed message.
 */
package app.fleet.usecase

import app.booking.domain.Fleets
import app.fleet.domain.CurrentFleetsRepository
import app.booking.appLogger
import app.booking.logTag
import app.result.Result
import error.AppError

class FetchCurrentFleetsUseCaseImpl(
    private val currentFleetsRepository: CurrentFleetsRepository,
) {

    suspend fun fetchCurrentFleets(): Result<Fleets> {
        return when (val result = currentFleetsRepository.fetchFleets()) {
            is Result.SuccessResult -> {
                Result.SuccessResult(result.data)
            }

            else -> {
                val message = "Could not fetch domain fleets from current fleet repository"
                val tag = logTag(this)
                // Logging is skipped when appLogger is null, and prepare runs before the sink is
                // used. The returned error keeps only the fixed message, not the repository's.
                appLogger?.let { logger ->
                    logger.prepare()
                    logger.sink.log(tag, message, null, null)
                }
                Result.ErrorResult(AppError(message))
            }
        }
    }
}
