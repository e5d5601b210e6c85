/*
 * Requests coverage for a point through the shared API client and turns the NetworkResult into a
 * Boolean Result, with every missing-data or error case becoming an ErrorResult with its own
 * message.
 */
package coverage

import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result
import error.AppError
import app.network.toAppError

class CoverageNetworkDataSource (
    private val apiProvider: ApiClient<CoverageApi>
) {

    suspend fun getCoverage(latitude: Double, longitude: Double): Result<Boolean> {
        val response = apiProvider.execute { apiProvider.api.getCoverage(latitude, longitude) }
        return when (response) {
            is NetworkResult.Success -> {
                val body = response.body
                if (body != null) {
                    val coverage = body.coverage
                    // A body whose coverage is null is still an error, so success always carries a
                    // real true or false.
                    if (coverage != null) {
                        Result.SuccessResult(coverage)
                    } else {
                        Result.ErrorResult(AppError("network response error - coverage is null"))
                    }
                } else {
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.Error -> Result.ErrorResult(toAppError(response.error))
            else -> Result.ErrorResult(AppError("network error - unable to get coverage"))
        }
    }
}
