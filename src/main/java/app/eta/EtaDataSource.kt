package app.eta

import app.result.Result
import com.belronex.core.data.model.eta.EtaResponse

/** The pickup ETA as the backend gives it for a position. */
interface EtaDataSource {
    suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse>
}
