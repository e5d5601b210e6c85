/*
 * Fetches passenger messages through the API client and maps the network outcome to a Result. A
 * non-null body succeeds and an HTTP error is converted from its error body. A null body or any
 * other outcome becomes a generic error.
 */
package passengers.network

import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result
import app.network.toAppError
import com.belronex.core.data.model.nordalia.RallaNor
import error.AppError

class PassengerNetworkMessagesDataSource(private val serviceProvider: ApiClient<NordaLiaService>) {

    suspend fun fetchMessages(lang: String) : Result<List<RallaNor>> = when (val network = serviceProvider.safeExecute {
        serviceProvider.service.getNordaLia(lang)
    }) {
        is NetworkResult.Success -> network.body?.let { result -> Result.SuccessResult(result) }
            ?: Result.ErrorResult(AppError("network error - unexpected null response body"))

        is NetworkResult.HttpError -> Result.ErrorResult(toAppError(network.errorBody))

        else -> Result.ErrorResult(AppError("network error"))
    }
}
