/*
 * Declares the Retrofit endpoints for the user profile, device registration and email
 * verification. Each call suspends and wraps its body in NetworkResponse, which
 * UserNetworkDataSource unpacks through ApiClient.execute; the Void calls carry no body.
 */
package datasource.user

import app.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

interface UserApi {
    @GET("v1/me")
    suspend fun getUser(): NetworkResponse<User>

    @DELETE("v1/me")
    suspend fun deleteUser(): NetworkResponse<Void>

    @POST("v2/me/devices")
    suspend fun registerDevice(@Body body: RegisterDeviceRequestBody): NetworkResponse<Void>

    @POST("v1/emails/verify")
    suspend fun verifyEmail(@Body body: VerifyEmailRequestBody): NetworkResponse<Void>

    /**
     * lang travels as a query parameter, and Retrofit leaves it off the URL when it is null.
     */
    @PUT("v2/me")
    suspend fun updateUser(@Query("lang") lang: String?, @Body body: User): NetworkResponse<Void>
}
