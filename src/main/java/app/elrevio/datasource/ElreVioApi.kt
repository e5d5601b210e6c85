/*
 * Declares the Retrofit endpoint that fetches a business account's field definitions, narrowed by
 * a fleet ID query parameter.
 */
package app.elrevio.datasource

import app.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import com.belronex.core.data.model.elrevio.IC2Field

interface ElreVioApi {
    @GET("/v1/business-account-fields/{businessAccountId}")
    suspend fun getFields(
        @Path("businessAccountId") businessAccountId: String,
        @Query("fleetId") fleetId: String
    ): NetworkResponse<List<IC2Field>>

}
