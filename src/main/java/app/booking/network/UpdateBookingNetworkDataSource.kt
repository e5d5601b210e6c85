/*
 * Runs booking-update calls through the API client and converts each NetworkResult into the app's
 * Result, so callers never handle Retrofit types. A success with a body becomes Success. A success
 * with a null body, a NetworkResult.Error, or any other outcome becomes an Error with its own
 * message. Confirming an update also copies the etag header onto the response body before wrapping
 * it.
 */
package app.booking.network

import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import app.network.toAppError
import error.AppError

class UpdateBookingNetworkDataSource(
    private val apiCaller: ApiClient<BookingApi>
) {

    suspend fun confirmUpdatedBooking(
        bookingId: String,
        lang: String
    ): Result<ConfirmBookingResponse> = when(val result = apiCaller.call {
        apiCaller.bookingApi.confirmBookingUpdate(bookingId, lang)
    }) {
        is NetworkResult.Success -> result.body?.let {
            // Strips every double quote from the header, so a value of "abc" becomes abc. A
            // missing header, or missing headers, sets etag to null.
            it.etag = result.headers?.get("etag")
                ?.replace("\"", "")
            Result.Success(it)
        } ?: Result.Error(AppError("network response error - invalid null response body"))
        is NetworkResult.Error ->  Result.Error(toAppError(result.exception))
        else -> Result.Error(AppError("network error - unable to confirm booking update"))
    }

    suspend fun requestUpdateBooking(bookingId: String, body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>
        = when(val result = apiCaller.call { apiCaller.bookingApi.updateBookingRequest(bookingId, body) }) {
        is NetworkResult.Success -> result.body?.let { Result.Success(it) } ?: Result.Error(AppError("network response error - invalid null response body"))
        is NetworkResult.Error ->  Result.Error(toAppError(result.exception))
        else -> Result.Error(AppError("network error - unable to create booking update request"))
    }
}
