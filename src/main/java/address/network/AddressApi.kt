/*
 * Declares the Retrofit endpoints for address lookup: reverse geocoding a coordinate, free-text
 * suggestions, and the details of one suggestion by id. Each is a suspend call that returns a
 * Retrofit Response, so callers check status and body themselves.
 */
package address.network

import com.belronex.core.data.model.address.ReverseGeocodeResponse
import com.belronex.core.data.model.address.SuggestionDetailsResponse
import com.belronex.core.data.model.address.SuggestionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    /**
     * limit is a nullable string, and Retrofit leaves a null query value out of the URL.
     */
    @GET("v1/geo/geocoder/reverse")
    suspend fun reverseGeocode(
        @Query("lang") lang: String,
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("limit") limit: String?,
    ): Response<ReverseGeocodeResponse>

    /**
     * Latitude and longitude are optional here; null values are omitted from the query.
     */
    @GET("v1/geo/suggestions")
    suspend fun getSuggestions(
        @Query("search") search: String,
        @Query("lang") lang: String,
        @Query("restrictInCountryCode") restrictInCountryCode: String,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
    ): Response<SuggestionsResponse>

    @GET("v1/geo/suggestions/{suggestionId}")
    suspend fun getSuggestionDetails(
        @Path("suggestionId") suggestionId: String,
        @Query("lang") lang: String,
    ): Response<SuggestionDetailsResponse>

}
