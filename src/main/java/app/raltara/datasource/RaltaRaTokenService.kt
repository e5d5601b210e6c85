/*
 * Fetches a trip's consumer SDK token through the API client and folds the network outcome into
 * the app's Result.
 */
package app.raltara.datasource

import app.core.ApiClient
import app.core.NetworkResult
import app.network.toAppError
import app.result.Result
import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse
import error.AppError

class RaltaRaTokenService(private val api: ApiClient<RaltaRaTokenApi>) {

    /**
     * A success with no body becomes a Missing body error; network errors pass through toAppError.
     */
    suspend fun fetchToken(tripId: String): Result<RaltaRaTokenResponse> =
        when (val response = api.execute { api.service.fetchToken(tripId) }) {
            is NetworkResult.Success -> response.data?.let { Result.SuccessResult(it) }
                ?: Result.ErrorResult(AppError(message = "Missing body"))
            is NetworkResult.Error -> Result.ErrorResult(response.error.toAppError())
        }
}
