/*
 * Declares the GET request for a pickup ETA, with latitude and longitude as query parameters.
 */
package app.eta

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.belronex.core.data.model.eta.EtaResponse

interface EtaApi {
    @GET("v1/eta/pickup")
    suspend fun fetchEta(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<EtaResponse>
}
