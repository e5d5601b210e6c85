/*
 * Declares the Retrofit endpoint that posts one product log entry. The three path segments come
 * from the arguments by name, not position, and Retrofit omits the token header when it is null.
 */
package app.logger

import app.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import com.belronex.core.logger.belronexLogger.LogBody

interface ProductLogApi {

    @POST("v1/public/product-log/{humanReadableId}/{productCode}/{messageCode}")
    suspend fun postProductLog(
        @Header("X-PE-PTKN") xPePtknToken: String? = null,
        @Path("humanReadableId") bookingChannelHumanReadableId: String,
        @Path("messageCode") messageCode: String,
        @Path("productCode") productCode: String,
        @Body logBody: LogBody,
    ): NetworkResponse<Unit>
}
