/*
 * Wraps booking-service calls made through the ApiClient and turns each NetworkResult into the
 * app's Outcome or Result types. Each method runs one service call inside api.execute and matches
 * the response three ways. A Success is unpacked. An Error is converted with toAppError. Any other
 * result becomes an AppError with a fixed message. Only cancelBooking writes to the log. The
 * update call reads the response headers and never the body.
 */
package app.booking.network

import app.core.ApiClient
import app.core.NetworkResult
import app.logging.error
import app.logging.info
import app.result.Outcome
import app.result.Result
import app.network.toAppError
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.QuateBexPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateQuateBexRequestBody
import error.AppError

class ManageBookingNetworkDataSource(internal val api: ApiClient<BookingApi>) {

    /**
     * The success response carries nothing the caller needs, so it maps to Outcome.Empty, while
     * both failure branches log before wrapping the error.
     */
    suspend fun cancelBooking(id: String): Outcome {
        return when (val response = api.execute { api.service.cancelBookingRequest(id) }) {
            is NetworkResult.Success -> {
                // Only id is interpolated; "{bookingId}" has no dollar sign, so the braces stay as
                // literal text in the log line.
                info("Cancel Booking Success, id=$id, v1/bookings/{bookingId}/cancel")
                Outcome.Empty
            }

            is NetworkResult.Error -> {
                error("Cancel Booking Error - ${response.error}")
                Outcome.Failure(response.error.toAppError())
            }

            else -> {
                error("Cancel Booking Error - network error - unable to cancel booking")
                Outcome.Failure(AppError("network error - unable to cancel booking"))
            }
        }
    }

    /**
     * A null limit is passed to the service as null, while for example limit 5 is sent as the
     * string "5".
     */
    suspend fun getBookings(limit: Int?): Result<List<Booking>> {
        return when (val response = api.execute { api.service.getActiveBookings(limit?.toString()) }) {
            is NetworkResult.Success -> {
                // A successful response with no body is reported as an error, not as an empty
                // list.
                response.data?.let { Result.SuccessResult(it) }
                    ?: Result.ErrorResult(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.Error ->
                Result.ErrorResult(response.error.toAppError())
            else ->
                Result.ErrorResult(AppError("network error - unable to get bookings"))
        }
    }

    suspend fun captureTip(bookingId: String, body: QuateBexPaymentBody, lang: String): Result<TipCapturedResponse> {
        // The service takes lang between the booking id and the body, unlike the order of this
        // method's parameters.
        return when (val response = api.execute { api.service.processTipPayment(bookingId, lang, body) }) {
            is NetworkResult.Success -> {
                response.data?.let { Result.SuccessResult(it) }
                    ?: Result.ErrorResult(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.Error ->
                Result.ErrorResult(response.error.toAppError())
            else ->
                Result.ErrorResult(AppError("network error - unable process tips"))
        }
    }

    suspend fun updateQuateBex(
        bookingId: String,
        body: UpdateQuateBexRequestBody,
    ): Result<Metadata> {
        // Only the headers of a success are used, and any response body is ignored.
        return when (val response = api.execute { api.service.updateQuateBex(bookingId, body) }) {
            is NetworkResult.Success -> {
                // The ETag header value comes wrapped in quotes
                val etag = response.headers?.get("etag")?.replace("\"", "")
                // A missing header still succeeds, giving Metadata(etag = null); replace strips
                // every quote character, so "\"abc\"" becomes abc.
                Result.SuccessResult(Metadata(etag = etag))
            }
            is NetworkResult.Error ->
                Result.ErrorResult(response.error.toAppError())
            else ->
                Result.ErrorResult(AppError("network error - unable to update booking tip"))
        }
    }
}

/** What a booking update answers with: the booking's new version, from the ETag header. */
data class Metadata(val etag: String?)
