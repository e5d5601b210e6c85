/*
 * Declares the Retrofit GET endpoint that returns the booking UI settings wrapped in a Response.
 */
package app.configuration.remote

import retrofit2.Response
import retrofit2.http.GET
import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsApi {

    @GET("/v1/booking-ui-settings")
    suspend fun fetchBookingUiSettings(): Response<AppRemoteSettings>

}
