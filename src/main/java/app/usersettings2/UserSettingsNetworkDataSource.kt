/*
 * Backs user settings with the remote API, running each call through the client's safeExecute and
 * mapping the NetworkResult to this package's result types. Success maps to Empty or to the body,
 * and HTTP errors turn their error body into an AppError. Any other result becomes a fixed
 * network-error message.
 */
package app.usersettings2

import app.core.ApiClient
import app.core.NetworkResult
import app.core.NetworkResult.HttpError
import app.result.Outcome
import app.result.Outcome.Empty
import app.result.Outcome.Failure
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import com.belronex.core.data.model.usersettings.UserSettings
import error.AppError
import app.network.toAppError

class UserSettingsNetworkDataSource(private val api: ApiClient<UserSettingsApi>) :
    UserSettingsDataSource {

    override suspend fun updateUserSettings(userSettings: UserSettings): Outcome {
        // Success only means the PUT completed, and the empty body is not inspected.
        return when (val response = api.safeExecute {
            api.service.putUserSettings(userSettings)
        }) {
            is NetworkResult.Success -> Empty
            is HttpError -> Failure(response.errorBody.toAppError())
            else -> Failure(AppError("network error - unable to update user settings"))
        }
    }

    override suspend fun getUserSettings(): Result<UserSettings> {
        val response = api.safeExecute {
            api.service.getUserSettings()
        }
        return when (response) {
            is NetworkResult.Success -> {
                // A successful response can still lack a body, which is reported as an error
                // rather than a success.
                response.body?.let {
                    SuccessResult(it)
                } ?: ErrorResult(
                    AppError("network response error - invalid null response body")
                )
            }
            is HttpError -> ErrorResult(response.errorBody.toAppError())
            else -> ErrorResult(AppError("network error - unable to get user settings"))
        }
    }

    override fun clearUserSettings() : Outcome {
        return Failure(AppError("Clearing not supported"))
    }
}
