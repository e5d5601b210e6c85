/*
 * Declares the Retrofit call asking the coverage endpoint about one latitude and longitude point.
 */
package coverage

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.belronex.core.data.model.CoverageResponse

interface CoverageApi {
    @GET("v1/coverage")
    suspend fun getCoverage(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<CoverageResponse>
}
