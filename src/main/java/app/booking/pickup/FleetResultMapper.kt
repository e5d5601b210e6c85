/*
 * Maps a fleet-fetch Result to a CoverageResult. Two known error codes get their own variants, and
 * any other error is reduced to its message.
 */
package app.booking.pickup

import app.booking.domain.Fleets
import app.coverage.CoverageResult
import app.result.Result
import error.AppError

fun Result<Fleets>.toCoverageResult(): CoverageResult {
    return when (this) {
        is Result.Success -> CoverageResult.SuccessResult(data = this.data)
        is Result.Error -> {
            val error: AppError? = this.error
            val errorCode = error?.code
            when {
                errorCode == "OFFER-SERVICE-10" -> CoverageResult.NoCoverageError
                // This branch is reached only when the code matched, so error is non-null and !!
                // cannot throw; the original error is kept whole.
                errorCode == "NO_OFFERS_FOUND" -> CoverageResult.NoOffersError(error = this.error!!)
                else -> {
                    CoverageResult.ErrorResult(
                        error = AppError(
                            message = error?.message
                        )
                    )
                }
            }
        }
    }
}
