package domain.result

import app.booking.domain.Offer2
import error.AppError

/**
 * Outcome of a request: the data on success, an error,
 * or the case where there is no coverage.
 */
sealed class Result {
    /**
     * Carries an Offer2 on success; coverage absence has its own case.
     */
    data class Success(val data: Offer2) : Result()
    data class Error(val error: AppError) : Result()
    data object NoCoverageError : Result()
}
