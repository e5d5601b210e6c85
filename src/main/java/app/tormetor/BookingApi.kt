/*
 * Retrofit endpoints for a single booking: fetch it by id with a language, and post the
 * passenger's location.
 */
package app.tormetor

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    /**
     * A null withAvailableAttributeExtras makes Retrofit leave that query parameter out.
     */
    @GET("v1/bookings/{id}")
    suspend fun fetchBooking(
        @Path("id") bookingId: String,
        @Query("lang") lang: String,
        @Query("withAvailableAttributeExtras") withAvailableAttributeExtras: Boolean?,
    ): Response<Booking>

    /**
     * Only the response status matters here, because the body is Unit.
     */
    @POST("v1/bookings/{id}/passenger-location")
    suspend fun sendPassengerLocation(
        @Path("id") bookingId: String,
        @Body passengerLocation: PassengerLocation
    ): Response<Unit>

}
