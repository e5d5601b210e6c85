/*
 * Sends a booking's cancellation reason and maps the network result to an Outcome: success becomes
 * Outcome.Empty, an HTTP error carries the converted error body, and every other result becomes a
 * generic AppError failure.
 */
package app.cancellation

import app.core.ApiClient
import app.core.NetworkResult
import app.network.toAppError
import app.result.Outcome
import cancellation.CancellationReason
import com.belronex.core.data.model.cancellationreason.toCancellationReasonBody
import error.AppError

open class CancellationReasonRepository(val api: ApiClient<CancellationApi>) {

    suspend fun sendCancellationReason(
        bookingId: String,
        reason: CancellationReason
    ): Outcome =
        when (val result =
            api.safeExecute {
                // The reason is converted to its request body inside the lambda given to
                // safeExecute.
                api.service.sendCancellationReason(bookingId, reason.toCancellationReasonBody())
            }) {
            is NetworkResult.Success -> {
                Outcome.Empty
            }
            is NetworkResult.HttpError -> Outcome.Failure(result.errorBody.toAppError())
            else -> {
                Outcome.Failure(
                    AppError("network error - unable to create booking rating")
                )
            }
        }
}
