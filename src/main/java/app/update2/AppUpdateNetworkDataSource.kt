/*
 * Asks the version support endpoint whether this app version needs updating or is deprecated, and
 * maps the network result into a Result of ApplicationUpdateInfo. This source can only check; it
 * cannot start an update.
 */
package app.update2

import app.core.ApiClient
import app.core.NetworkResult
import app.network.toAppError
import app.result.Outcome
import app.result.Result
import app.update.AppSettings
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import error.AppError

class AppUpdateNetworkDataSource(
    private val serviceProvider: ApiClient<AppVersionSupportApi>,
    private val errorMapper: AppSettings,
) : AppUpdateDataSource {

    override suspend fun requestUpdate(): Outcome {
        // Callers must not request an update from this source, since the call always throws.
        throw UnsupportedOperationException()
    }

    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        val response = serviceProvider.safeExecute {
            serviceProvider.service.checkAppVersionSupport(
                bookingChannelId = "YOUR_BOOKING_CHANNEL_ID",
                platform = "android",
                appProductVersion = "4.13.0"
            )
        }

        // A success with a null body still becomes an error; a null isUpdateRequired or
        // isDeprecated becomes false, so a body with only isDeprecated true yields no update
        // available and deprecated true.
        return if (response is NetworkResult.Success) {
            val body = response.body
            if (body != null) {
                val info = ApplicationUpdateInfo(
                    isUpdateAvailable = body.isUpdateRequired ?: false,
                    isDeprecated = body.isDeprecated ?: false,
                    storeUrl = body.storeUrl
                )
                Result.SuccessResult(info)
            } else {
                Result.ErrorResult(AppError("network response error - invalid null response body"))
            }
        } else if (response is NetworkResult.HttpError) {
            // HTTP error bodies are converted by toAppError; any other result gets a generic
            // error.
            Result.ErrorResult(toAppError(response.errorBody))
        } else {
            Result.ErrorResult(AppError("network error - unable to get app version support check"))
        }
    }
}
