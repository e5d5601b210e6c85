/*
 * Retrofit endpoint that POSTs a cancellation reason body for a booking id and returns the raw
 * response with no body.
 */
package app.cancellation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import com.belronex.core.data.model.cancellationreason.CancellationReasonBody

interface CancellationApi {

    @POST("/v1/bookings/{bookingId}/cancellation-reason")
    suspend fun sendCancellationReason(
        @Path("bookingId") bookingId: String,
        @Body cancellationReasonBody: CancellationReasonBody,
    ): Response<Void>
}
