package app.booking.network

import app.result.Result
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

/**
 * Update confirmation and first confirmation are separate calls, matching the PUT and POST confirm
 * endpoints.
 */
internal interface UpdateBookingDataSource {
    suspend fun confirmUpdatedBooking(bookingId: String, lang: String): Result<ConfirmBookingResponse>
    suspend fun confirmBooking(bookingId: String, lang: String): Result<ConfirmBookingResponse>
    suspend fun requestUpdate(requestBookingRequestBody: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>
}
