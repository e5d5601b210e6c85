/*
 * Retrofit endpoints for reading and replacing the current user's settings at v1/me/settings,
 * where the PUT returns no body.
 */
package app.usersettings2

import com.belronex.core.data.model.usersettings.UserSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserSettingsApi {
    @PUT("v1/me/settings")
    suspend fun putUserSettings(@Body userSettings: UserSettings): Response<Void>

    @GET("v1/me/settings")
    suspend fun getUserSettings(): Response<UserSettings>
}
