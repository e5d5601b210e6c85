/*
 * Retrofit contract for the pairing endpoints: look up pairing info by a reference, create a
 * pairing intent, send a code for an intent, and validate an intent with a request body. Each call
 * suspends and returns a NetworkResponse, and the two intent-specific calls put the intent id into
 * the URL path.
 */
package app.pairing.network

import app.network.NetworkResponse
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PairingApi {

    @GET("v1/pairing-info")
    suspend fun fetchPairingInfo(@Query("reference") reference: String): NetworkResponse<List<PairingInfo>?>

    @POST("v1/pairing-intents/{pairingIntentId}/code")
    suspend fun sendPairingCode(@Path("pairingIntentId") pairingIntentId: String): NetworkResponse<Void>

    @POST("v1/pairing-intents/{pairingIntentId}/validate")
    suspend fun validatePairingIntent(
        @Path("pairingIntentId") pairingIntentId: String,
        @Body validatePairingIntentRequestBody: ValidatePairingIntentRequestBody,
    ): NetworkResponse<PairingIntentResponse>

    @POST("v1/pairing-intents")
    suspend fun createPairingIntent(
        @Body body: CreatePairingIntentRequestBody,
    ): NetworkResponse<PairingIntentResponse>
}
