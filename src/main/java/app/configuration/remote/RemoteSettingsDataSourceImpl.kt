/*
 * Turns the remote settings HTTP call into an app Result. A non-null body succeeds, and its
 * xPePtknToken is stored first when present. A null body or a failed call becomes an ErrorResult.
 */
package app.configuration.remote

import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result
import app.booking.AppLogger
import error.AppError
import app.network.toAppError
import com.belronex.core.data.model.configuration.AppRemoteSettings

class RemoteSettingsDataSourceImpl(
    val apiProvider: ApiClient<RemoteSettingsApi>
) : RemoteSettingsDataSource {

    override suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
        // The outcome is matched as a NetworkResult, and any subtype other than Success or Error
        // falls to the generic "network error" branch.
        val result = apiProvider.execute {
            apiProvider.api.fetchBookingUiSettings()
        }
        return when (result) {
            is NetworkResult.Success -> {
                val data: AppRemoteSettings? = result.data
                if (data != null) {
                    val token = data.xPePtknToken
                    if (token != null) {
                        // The token is persisted before the settings are returned, so it is stored
                        // even if the caller later ignores the result.
                        AppLogger.persistXPePtkn(token)
                    }
                    Result.SuccessResult(data)
                } else {
                    // A successful response with no body is still reported as a failure.
                    Result.ErrorResult(AppError("network error - unexpected null response body"))
                }
            }

            is NetworkResult.Error -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(AppError("network error"))
        }
    }

}
