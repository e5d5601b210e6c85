/*
 * Contract for booking calls that return the app's Result wrapper instead of raw responses:
 * request a booking, confirm it in a given language, or abort it after a failed card payment.
 */
package app.booking.network

import app.result.Result
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

interface UpdateBookingDataSource {
    suspend fun abortWhenPaymentFailed(bookingId: String, cardToken: String): Result<Unit>
    suspend fun confirmBooking(bookingId: String, lang: String): Result<ConfirmBookingResponse>
    suspend fun requestBooking(requestBody: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>
}
