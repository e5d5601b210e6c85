package app.raltara.datasource

import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The backend's issue of a trip token for the consumer SDK's Fleet Engine calls. */
interface RaltaRaTokenApi {

    @GET("v1/consumer-sdk/trips/{tripId}/token")
    suspend fun fetchToken(@Path("tripId") tripId: String): Response<RaltaRaTokenResponse>
}
