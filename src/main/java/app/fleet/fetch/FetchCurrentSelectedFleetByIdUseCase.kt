/*
 * Looks up one fleet by id among the fleets the current-fleets repository returns, and wraps it in
 * a success result. A missing id, or any fetch result that is not a success, is logged at info
 * level. It is then returned as an error result carrying the same message.
 */
package app.fleet.fetch

import app.booking.AppLogger
import app.booking.domain.Fleet
import app.booking.logTag
import app.fleet.domain.CurrentFleetsRepository
import app.result.Result
import error.AppError

class FetchCurrentSelectedFleetByIdUseCase(private val currentFleetsRepository: CurrentFleetsRepository) {

    suspend fun fetchFleet(fleetId: String): Result<Fleet> {
        return when (val result = currentFleetsRepository.fetchFleets()) {
            is Result.SuccessResult -> {
                // find returns the first match, so duplicate ids resolve to the earliest listed
                // fleet.
                val fleet = result.data.fleets.find { it.id == fleetId }
                fleet?.let {
                    Result.SuccessResult(it)
                } ?: run {
                    val logMessage = "Could not find fleet with id: $fleetId in current fleet repository"
                    AppLogger.info(logTag(this), logMessage)
                    Result.ErrorResult(AppError(message = logMessage))
                }
            }

            else -> {
                val logMessage = "Could not fetch domain fleets from current fleet repository"
                AppLogger.info(logTag(this), logMessage)
                Result.ErrorResult(AppError(message = logMessage))
            }
        }
    }

}
