/*
 * Retrofit endpoints that post a booking's rating and fetch the feedback options filtered by
 * language and fleet.
 */
package app.ratings.data

import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import com.belronex.core.data.model.ratings.RatingFeedback

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingsApi {

    /**
     * bookingId is placed into the URL path and the rating is sent as the request body, with no
     * response body expected.
     */
    @POST("/v1/ratings/bookings/{bookingId}")
    suspend fun postBookingRating(
        @Path("bookingId") bookingId: String,
        @Body requestBody: CreateRatingRequestBody
    ): Response<Void?>

    @GET("/v1/feedbacks")
    suspend fun getRatingFeedbacks(
        @Query("lang") language: String,
        @Query("fleetId") fleetId: String
    ): Response<List<RatingFeedback>?>
}
