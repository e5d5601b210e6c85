/*
 * Turns UserApi calls into Result and Outcome values, so callers never see raw responses. Each
 * method runs its request through ApiClient.execute and maps the NetworkResult: Success becomes a
 * value or Outcome.Empty, Error goes through toAppError, and any other NetworkResult case becomes
 * a fixed AppError message. Only registerDevice also logs, on both success and failure.
 */
package datasource.user

import app.booking.AppLogger
import app.core.ApiClient
import app.core.NetworkResult
import app.logger.LogMessage
import app.network.toAppError
import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import error.AppError

class UserNetworkDataSource(private val api: ApiClient<UserApi>) :
    UserDataSource {

    override suspend fun getUser(): Result<User> {
        return when (val result = api.execute { api.service.getUser() }) {
            is NetworkResult.Success -> {
                // A successful response with an empty body, or a user without an id, is still
                // rejected, so a SuccessResult always holds a user with a non-null id.
                when {
                    result.data == null -> Result.ErrorResult(
                        AppError("network response error - invalid null response body")
                    )
                    // The branches are checked in order, so a null body is reported before a
                    // missing id, and data is non-null by the time the !! below runs.
                    result.data?.id == null -> Result.ErrorResult(
                        AppError("Unable to map user to domain model - User id must be present")
                    )
                    else -> Result.SuccessResult(result.data!!)
                }
            }
            is NetworkResult.Error -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to fetch user"))
        }
    }

    /**
     * lang is passed through unchanged as the query parameter, and a null value is allowed.
     */
    override suspend fun saveUser(user: User, lang: String?): Outcome {
        return when (val result = api.execute { api.service.updateUser(lang, user) }) {
            is NetworkResult.Success -> Outcome.Empty
            is NetworkResult.Error -> Outcome.Failure(
                result.error.toAppError(),
            )
            else -> Outcome.Failure(AppError("network error - unable to update user"))
        }
    }

    /**
     * Nothing is removed remotely: this source always returns a Failure here, unlike the cache
     * source.
     */
    override fun clearUser(): Outcome {
        return Outcome.Failure(AppError("Clearing not supported"))
    }

    /**
     * Sends DELETE v1/me; success carries no body, so only the outcome of the call matters.
     */
    suspend fun deleteUserAccount(): Outcome {
        return when (val result = api.execute { api.service.deleteUser() }) {
            is NetworkResult.Success -> Outcome.Empty
            is NetworkResult.Error -> Outcome.Failure(
                result.error.toAppError(),
            )
            else -> Outcome.Failure(AppError("network error - unable to verify user email"))
        }
    }

    suspend fun registerDevice(body: RegisterDeviceRequestBody): Outcome {
        return when (val result = api.execute { api.service.registerDevice(body) }) {
            is NetworkResult.Success -> {
                // On success the request body is logged, marked authenticated, before Empty is
                // returned.
                AppLogger.logEvent(
                    logMessage = LogMessage.DEVICE_REGISTERED,
                    data = LogData(
                        message = "registerDevice",
                        data = body,
                    ),
                    severity = LogSeverity.INFO,
                    authenticated = true,
                )
                Outcome.Empty
            }
            is NetworkResult.Error -> {
                // On failure the raw network error, not the mapped AppError, is logged at ERROR
                // severity.
                AppLogger.logEvent(
                    logMessage = LogMessage.DEVICE_REGISTRATION_FAILED,
                    data = LogData(
                        message = "registerDevice failed",
                        data = result.error,
                    ),
                    severity = LogSeverity.ERROR,
                    authenticated = true,
                )
                Outcome.Failure(
                    result.error.toAppError(),
                )
            }
            else -> Outcome.Failure(AppError("network error - unable to add device"))
        }
    }

    /**
     * Follows the same mapping as saveUser: any success, whatever the body, counts as verified.
     */
    suspend fun verifyUserEmail(body: VerifyEmailRequestBody): Outcome =
        when (val result = api.execute { api.service.verifyEmail(body) }) {
            is NetworkResult.Success -> Outcome.Empty
            is NetworkResult.Error -> Outcome.Failure(
                result.error.toAppError(),
            )
            else -> Outcome.Failure(AppError("network error - unable to verify user email"))
        }
}
