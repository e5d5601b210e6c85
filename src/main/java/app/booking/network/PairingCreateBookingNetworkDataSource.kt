/*
 * Implements UpdateBookingDataSource for paired bookings by calling BookingApi through ApiClient
 * and converting each NetworkResult into a Result. Each override runs one service call and matches
 * Success, Error and any other result. Error goes through toAppError, and other results get a
 * fixed AppError message. Success handling differs per call. The abort call discards the body and
 * returns Unit. The confirm and request calls treat a null body as an error, and confirm also
 * copies the ETag header into its response.
 */
package app.booking.network

import app.core.ApiClient
import app.core.NetworkResult
import app.logging.error
import app.logging.info
import app.result.Result
import app.network.toAppError
import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import error.AppError

class PairingCreateBookingNetworkDataSource(private val api: ApiClient<BookingApi>) :
    UpdateBookingDataSource {

    /**
     * The reason string is sent wrapped in AbortPaymentFailedBody, and only abort logs on success
     * and on failure, with the id in each line.
     */
    override suspend fun abortWhenPaymentFailed(id: String, reason: String): Result<Unit> {
        return when (val response = api.execute { api.service.abortPaymentFailed(id, AbortPaymentFailedBody(reason)) }) {
            is NetworkResult.Success -> {
                info("Abort Payment Failed, Success id=$id")
                Result.SuccessResult(Unit)
            }

            is NetworkResult.Error -> {
                error("Abort Payment Failed Error id=$id - ${response.error}")
                Result.ErrorResult(response.error.toAppError())
            }

            else -> {
                error("Abort Payment Failed Error - network error - unable to abort payment failed id=$id")
                Result.ErrorResult(AppError("network error - unable to abort payment failed"))
            }
        }
    }

    /**
     * The returned ConfirmBookingResponse is changed in place to carry the version from the ETag
     * header.
     */
    override suspend fun confirmBooking(bookingId: String, bookingRequestId: String): Result<ConfirmBookingResponse> {
        return when (val response = api.execute { api.service.confirmPairedBooking(bookingId, bookingRequestId) }) {
            is NetworkResult.Success -> {
                val body = response.data
                if (body != null) {
                    // The ETag header value comes wrapped in quotes
                    val etag = response.headers?.get("etag")?.replace("\"", "")
                    // This overwrites any etag already on the body, and sets it to null when the
                    // header is absent.
                    body.etag = etag
                    Result.SuccessResult(body)
                } else
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
            }

            is NetworkResult.Error -> Result.ErrorResult(response.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to confirm booking pairing"))
        }
    }

    override suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse> {
        // A null response body is turned into an ErrorResult, so a success here always carries a
        // RequestBookingResponse.
        return when (val response = api.execute { api.service.requestPairedBooking(body = body) }) {
            is NetworkResult.Success -> {
                response.data?.let { Result.SuccessResult(it) }
                    ?: Result.ErrorResult(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.Error -> Result.ErrorResult(response.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to create booking pairing request"))
        }
    }
}
