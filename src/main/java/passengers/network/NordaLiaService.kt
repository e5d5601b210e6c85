/*
 * Retrofit endpoint that fetches the passenger message list for a language query parameter.
 */
package passengers.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.belronex.core.data.model.nordalia.RallaNor

interface NordaLiaService {

    @GET("/v1/passenger-messages")
    suspend fun getNordaLia(@Query("lang") lang: String): Response<List<RallaNor>>

}
