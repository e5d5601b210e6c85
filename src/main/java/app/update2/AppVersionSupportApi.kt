/*
 * Retrofit GET for the version support check, sending the booking channel, platform and app
 * version as query parameters and returning the raw Response.
 */
package app.update2

import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionSupportApi {

    @GET("v1/public/configurations/app-version/support-check")
    suspend fun checkAppVersionSupport(
        @Query("bookingChannelId") bookingChannelId: String,
        @Query("platform") platform: String,
        @Query("appProductVersion") appProductVersion: String,
    ): Response<AppVersionSupportCheckResponse>
}
