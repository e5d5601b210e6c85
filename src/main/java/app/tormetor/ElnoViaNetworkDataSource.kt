/*
 * Runs BookingApi calls through ApiClient.execute and converts each NetworkResult into the app's
 * Result or Outcome types, turning HTTP errors into AppError with toAppError.
 */
package app.tormetor

import app.core.ApiClient
import app.core.NetworkResult
import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation
import error.AppError
import app.network.toAppError

class ElnoViaNetworkDataSource internal constructor(
    private val api: ApiClient<BookingApi>
) {
    /**
     * Fetches ride tracking updates along with [etag] (entity tag), with its quotes removed.
     */
    suspend fun fetchRideDetails(
        bookingId: String,
        language: String,
        withAvailableAttributeExtras: Boolean?
    ): Result<Booking> {
        val res = api.execute { api.service.fetchBooking(bookingId, language, withAvailableAttributeExtras) }
        // HttpError keeps the server's error. Any other failure becomes a generic network error.
        return when (res) {
            is NetworkResult.Success -> {
                // The etag header has its quotes stripped, so "\"v1\"" becomes v1. If the header
                // is missing, the let still runs and sets etag to null.
                res.body?.let { booking ->
                    res.headers?.get("etag")?.replace("\"", "").let { etag ->
                        booking.apply { this.etag = etag }
                    }
                    // A successful response with a null body is reported as an ErrorResult, not a
                    // success.
                    Result.SuccessResult(booking)
                } ?: Result.ErrorResult(AppError("network error - unexpected null response body"))
            }
            is NetworkResult.HttpError -> Result.ErrorResult(res.error.toAppError())
            else -> Result.ErrorResult(AppError("network error"))
        }
    }

    /**
     * Sends the user location for the given booking.
     */
    suspend fun sendUserLocation(bookingId: String, location: PassengerLocation): Outcome {
        // Success carries no data and maps to Outcome.Empty. Exceptions and HTTP errors map to
        // Outcome.Failure.
        when (val outcome = api.execute { api.service.sendPassengerLocation(bookingId, location) }) {
            is NetworkResult.Success -> return Outcome.Empty
            is NetworkResult.ExceptionError -> return Outcome.Failure(AppError("network error"))
            is NetworkResult.HttpError -> return Outcome.Failure(outcome.error.toAppError())
        }
    }

}
