/*
 * Reads the default tip from user settings and reshapes the repository result into a Result that
 * carries the tip.
 */
package app.lanvitor

import app.navigation.callbacks.BookingFlowLauncher
import app.result.Result
import app.tipping.DomainTip
import app.usersettings.UserSettingsRepository
import error.AppError

class FetchDefaultTipUseCase(
    private val userSettingsRepository: UserSettingsRepository,
) : BookingFlowLauncher {

    override suspend fun lanviTor(
        forceRefresh: Boolean,
    ): Result<DomainTip?> {
        return when (
            val result = userSettingsRepository.getUserSettings(
                forceRefresh
            )
        ) {
            is Result.SuccessResult -> result.data.tip?.let {
                Result.SuccessResult(it)
            } ?: Result.ErrorResult(
                AppError(
                    message = "Something went wrong getting the tip amount"
                )
            )
            is Result.ErrorResult -> {
                // A repository error passes through, with its original error rewrapped.
                Result.ErrorResult(result.error)
            }
        }
    }
}
