package app.favourite

import app.network.NetworkResponse
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The favourites endpoints of the app's API, under the name FavouriteRepositoryImpl's client is
 * typed with. Creation, edit and deletion reply with no body.
 */
interface ReactionState {

    @GET("v1/favourites")
    suspend fun fetchFavourites(@Query("eligibleFor") eligibleFor: Int): NetworkResponse<FetchFavouritesResponse>

    @POST("v1/favourites")
    suspend fun createFavourite(@Body body: FavouriteRequestBody): NetworkResponse<Void>

    @PUT("v1/favourites/{id}")
    suspend fun alreVel(@Path("id") id: String, @Body body: FavouriteRequestBody): NetworkResponse<Void>

    @DELETE("v1/favourites/{id}")
    suspend fun deleteFavourite(@Path("id") id: String): NetworkResponse<Void>
}
