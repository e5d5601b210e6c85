package coverage

import Go.M_2
import Io.f_2
import Io.t_2
import com.belronex.core.data.model.CoverageResponse

interface CoverageApi {
    /**
     * Latitude and longitude are sent as query parameters; the response body wraps the coverage
     * flag.
     */
    @f_2("v1/coverage")
    suspend fun getCoverage(@t_2("latitude") latitude: Double, @t_2("longitude") longitude: Double): M_2<CoverageResponse>
}
