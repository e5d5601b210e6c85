/*
 * Sends three booking calls through the client (request a booking, confirm it with a payment,
 * abort it after a failed payment) and turns each NetworkResult into the app's Result while
 * logging the outcome. Each method wraps its BookingApi call in client.call and branches on the
 * result. A Success with a body becomes SuccessResult, an Error is mapped through toAppError, and
 * any other NetworkResult variant becomes a generic AppError. The methods share only the client
 * and can be called in any order.
 */
package app.booking.network

import app.booking.AppLogger
import app.booking.logTag
import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result
import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import error.AppError
import app.network.toAppError

/**
 * The only state held is the injected client, so instances carry nothing between calls and each
 * method's result depends solely on its own response.
 */
class StandardCreateBookingNetworkDataSource(private val client: ApiClient<BookingApi>) :
    UpdateBookingDataSource {
    override suspend fun requestBooking(requestBody: CreateUpdateBookingRequestBody): Result<RequestBookingResponse> {
        // The API call is passed as a lambda so client.call performs it and reports the outcome as
        // a NetworkResult.
        return when (val response = client.call { client.api.requestBooking(requestBody) }) {
            is NetworkResult.Success -> {
                // A Success whose body is null is still turned into a failure, because callers are
                // promised a non-null RequestBookingResponse.
                response.body?.let { body ->
                    AppLogger.debug(
                        logTag(this@StandardCreateBookingNetworkDataSource),
                        "Request Booking Success",
                        null,
                        true
                    )
                    Result.SuccessResult(body)
                } ?: run {
                    AppLogger.debug(
                        logTag(this@StandardCreateBookingNetworkDataSource),
                        "Request Booking Error - invalid null response body",
                        null,
                        true
                    )
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.Error -> {
                AppLogger.error(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Request Booking Error - ${response.error}"
                )
                // Converting with toAppError gives callers the same AppError type whether the
                // failure came from the server or from the fixed messages below.
                Result.ErrorResult(response.error.toAppError())
            }

            else -> {
                AppLogger.error(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Request Booking Error - network error - unable to create booking request"
                )
                Result.ErrorResult(AppError("network error - unable to create booking request"))
            }
        }
    }

    override suspend fun confirmBooking(
        bookingId: String,
        paymentId: String
    ): Result<ConfirmBookingResponse> {
        return when (val response = client.call {
            client.api.confirmBooking(
                bookingId,
                paymentId
            )
        }) {
            is NetworkResult.Success -> {
                // Confirm differs from request only in that it copies a header into the body
                // before returning it.
                response.body?.let { body ->
                    // The ETag header value is stored without its surrounding quotes
                    body.etag = response.headers?.get("etag")?.replace("\"", "")
                    AppLogger.debug(
                        logTag(this@StandardCreateBookingNetworkDataSource),
                        "Confirm Booking, Success",
                        null,
                        true
                    )
                    Result.SuccessResult<ConfirmBookingResponse>(body)
                } ?: run {
                    AppLogger.debug(
                        logTag(this@StandardCreateBookingNetworkDataSource),
                        "Confirm Booking Error - invalid null response body",
                        null,
                        true
                    )
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.Error -> {
                AppLogger.error(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Confirm Booking Error - ${response.error}"
                )
                Result.ErrorResult(response.error.toAppError())
            }

            else -> {
                AppLogger.error(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Confirm Booking Error - network error - unable to confirm booking"
                )
                Result.ErrorResult(AppError("network error - unable to confirm booking"))
            }
        }
    }

    override suspend fun abortWhenPaymentFailed(bookingId: String, cardToken: String): Result<Unit> {
        // The card token is wrapped in AbortPaymentFailedBody before sending.
        return when (val response = client.call { client.api.abortPaymentFailed(bookingId, AbortPaymentFailedBody(cardToken)) }) {
            is NetworkResult.Success -> {
                AppLogger.debug(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Abort Payment Failed, Success id=$bookingId",
                    null,
                    true
                )
                Result.SuccessResult(Unit)
            }
            is NetworkResult.Error -> {
                AppLogger.error(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Abort Payment Failed Error id=$bookingId - ${response.error}"
                )
                Result.ErrorResult(response.error.toAppError())
            }
            else -> {
                AppLogger.error(
                    logTag(this@StandardCreateBookingNetworkDataSource),
                    "Abort Payment Failed Error - network error - unable to abort payment failed id=$bookingId"
                )
                // The returned error omits the booking id, which appears only in the log line
                // above.
                Result.ErrorResult(AppError("network error - unable to abort payment failed"))
            }
        }
    }

}
