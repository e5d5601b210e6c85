/*
 * Asks the ETA data source for the trip time at a coordinate and turns it into a positive whole
 * number of minutes. A missing, zero or negative value, or any non-success result, becomes an
 * error result.
 */
package app.eta2

import app.eta.EtaDataSource
import app.result.Result
import com.belronex.core.data.model.eta.EtaResponse
import error.AppError

class GetEtaUseCaseImpl(private val repository: EtaDataSource) {

    suspend fun getEtaMinutes(latitude: Double, longitude: Double): Result<Int> {
        return when (val result = repository.getEta(latitude, longitude)) {
            is Result.SuccessResult<*> -> {
                // The cast assumes every success carries an EtaResponse, and a null duration
                // leaves etaMinutes null.
                val etaMinutes = (result.data as EtaResponse).duration?.toInt()

                if (etaMinutes != null) {
                    if (etaMinutes > 0) {
                        Result.SuccessResult(etaMinutes)
                    } else {
                        Result.ErrorResult(AppError("Invalid Eta value returned from data source - value must be greater than 0"))
                    }
                } else {
                    Result.ErrorResult(AppError("Invalid Eta value returned from data source"))
                }
            }
            else -> Result.ErrorResult(AppError("Error fetching eta from data source"))
        }
    }
}
