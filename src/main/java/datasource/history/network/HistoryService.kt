/*
 * Declares the two Retrofit GET endpoints for booking history: a paged list under v2 and a single
 * booking's details under v3. Each returns a Retrofit Response rather than a bare body.
 */
package datasource.history.network

import com.belronex.core.data.model.history.HistoryDetailsResponse
import com.belronex.core.data.model.history.HistoryResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryService {

    @GET("v2/history/me")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("filter[]") filter: List<String>?,
        @Query("maxPerPage") maxPerPage: Int,
        @Query("sort") sort: String?,
        @Query("completedAtStart") completedAtStart: String?,
        @Query("lang") lang: String
    ): Response<List<HistoryResponseItem>>

    @GET("v3/history/details/{bookingId}")
    suspend fun getHistoryDetails(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String,
    ): Response<HistoryDetailsResponse>
}
