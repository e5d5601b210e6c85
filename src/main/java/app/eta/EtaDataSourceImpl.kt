/*
 * Fetches a pickup ETA through the API client and maps the network result onto the app's Result
 * type.
 */
package app.eta

import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result
import com.belronex.core.data.model.eta.EtaResponse
import app.network.toAppError
import error.AppError

internal class EtaDataSourceImpl(private val api: ApiClient<EtaApi>) : EtaDataSource {

    override suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse> =
        when (val result = api.execute { api.service.fetchEta(latitude = latitude, longitude = longitude) }) {
            is NetworkResult.Success -> result.body?.let {
                Result.SuccessResult(it)
            } ?: Result.ErrorResult(AppError(message = "network response error - invalid null response body"))
            is NetworkResult.Error -> Result.ErrorResult(result.exception.toAppError())
            else -> {
                Result.ErrorResult(AppError(message = "network error - unable to get eta"))
            }
        }
}
