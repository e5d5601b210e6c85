/*
 * Retrofit endpoint returning the current user's recent addresses; when max is null, Retrofit
 * leaves it out of the query.
 */
package app.recents2

import com.belronex.core.data.model.recents.RecentAddress
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit Api interface for Recents/Addresses.
 */
interface RecentsApi {

    @GET("/v1/recents/me")
    suspend fun getRecents(
        @Query("max") max: Int?
    ): Response<List<RecentAddress>>
}
