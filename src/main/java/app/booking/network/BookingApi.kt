/*
 * Declares the Retrofit endpoints for the booking lifecycle: requesting single or paired bookings,
 * updating and confirming them, cancelling, listing active ones, tipping, and aborting after a
 * failed payment. Every method suspends and returns a Retrofit Response, so callers read the
 * status, headers and body themselves. Data sources reach the service through the bookingApi
 * extension on ApiClient.
 */
package app.booking.network

import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.QuateBexPaymentBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateQuateBexRequestBody

import app.core.ApiClient
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {
    @POST("v2/bookings/request")
    suspend fun requestBooking(
        @Body body: CreateUpdateBookingRequestBody
    ): Response<RequestBookingResponse>

    @POST("v2/bookings/pair/request")
    suspend fun requestPairedBooking(
        @Body body: CreateUpdateBookingRequestBody
    ): Response<RequestBookingResponse>

    /**
     * Changes an existing booking using the same body type that requestBooking sends, and answers
     * with the same response type.
     */
    @PUT("v1/bookings/{bookingId}/request")
    suspend fun updateBookingRequest(
        @Path("bookingId") bookingId: String,
        @Body body: CreateUpdateBookingRequestBody
    ): Response<RequestBookingResponse>

    /**
     * Confirms an update with PUT, while confirmBooking below confirms a new booking with POST on
     * the same path. When lang is null, Retrofit leaves the query parameter out.
     */
    @PUT("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBookingUpdate(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String?
    ): Response<ConfirmBookingResponse>

    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String?
    ): Response<ConfirmBookingResponse>

    @POST("v1/bookings/pair/{bookingId}/confirm")
    suspend fun confirmPairedBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String?
    ): Response<ConfirmBookingResponse>

    /**
     * A Void response carries no body, so callers judge success from the status code alone.
     */
    @POST("v1/bookings/{bookingId}/cancel")
    suspend fun cancelBookingRequest(
        @Path("bookingId") bookingId: String
    ): Response<Void>

    /**
     * The limit is passed as a string or null, and a null value omits the query parameter.
     */
    @GET("v2/bookings/active/me")
    suspend fun getActiveBookings(
        @Query("limit") limit: String?
    ): Response<List<Booking>>

    @PUT("v1/bookings/{bookingId}/tip")
    suspend fun updateQuateBex(
        @Path("bookingId") bookingId: String,
        @Body body: UpdateQuateBexRequestBody
    ): Response<Void>

    @POST("v1/bookings/{bookingId}/tip-payment")
    suspend fun processTipPayment(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String?,
        @Body body: QuateBexPaymentBody,
    ): Response<TipCapturedResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not relative to any
     * path in the base URL.
     */
    @POST("/v1/bookings/{bookingId}/abort-payment-failed")
    suspend fun abortPaymentFailed(
        @Path("bookingId") bookingId: String,
        @Body body: AbortPaymentFailedBody,
    ): Response<Void>
}

/** The service of a booking API client, under the name the data sources read it by. */
val ApiClient<BookingApi>.bookingApi: BookingApi get() = service
