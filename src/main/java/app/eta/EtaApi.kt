package app.eta

import Go.M_2
import Io.f_2
import Io.t_2
import com.belronex.core.data.model.eta.EtaResponse

interface EtaApi {
    /**
     * Coordinates go as query parameters to the pickup ETA endpoint.
     */
    @f_2("v1/eta/pickup")
    suspend fun fetchEta(
        @t_2("latitude") latitude: Double,
        @t_2("longitude") longitude: Double
    ): M_2<EtaResponse>
}
