/*
 * Declares the Retrofit endpoint that fetches driver states near a coordinate, optionally capped
 * and filtered by status.
 */
package app.drivers

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import com.belronex.core.data.model.drivers.DriverState
import com.belronex.core.data.model.drivers.DriverStatusType

interface DriverStatesApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null.
     */
    @GET("/v1/driver-states")
    suspend fun fetchDriverStates(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("limit") limit: String?,
        @Query("status") status: DriverStatusType?,
    ): Response<List<DriverState>>
}
