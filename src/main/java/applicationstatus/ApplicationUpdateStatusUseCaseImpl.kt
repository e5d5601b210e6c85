/*
 * Turns the repository's update check into an UpdateStatus. getStatus fetches a DomainUpdate,
 * making a timed attempt first when a timeout is given. It then maps a failure to
 * UpdateStatus.Error and passes a success through fromLatestUpdate.
 */
package applicationstatus

import app.core.runWithTimeout
import app.domain.update.DomainUpdate
import app.domain.updatestatus.UpdateStatus
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import app.update.ApplicationUpdateRepository
import error.AppError

internal class ApplicationUpdateStatusUseCaseImpl(
    private val repository: ApplicationUpdateRepository
) : ApplicationUpdateStatusUseCase {

    override suspend fun getStatus(timeout: Long?) = when (val result = getAppUpdateStatus(timeout)) {
        is ErrorResult -> UpdateStatus.Error(result.error)
        is SuccessResult -> fromLatestUpdate(result.data)
    }

    private fun fromLatestUpdate(update: DomainUpdate) = when {
        // Deprecation wins only with a store URL; a deprecated update without one falls through to
        // the availability check, so deprecated, no URL and available gives Unknown.
        update.isDeprecated && update.storeUrl != null -> UpdateStatus.Deprecated(update.storeUrl)
        update.isAvailable -> UpdateStatus.Unknown
        else -> UpdateStatus.UpToDate
    }

    private suspend fun getAppUpdateStatus(timeout: Long?): Result<DomainUpdate> {
        suspend fun fetchUpdateStatus(): Result<DomainUpdate> {
            return when (val result = repository.checkForUpdate()) {
                is SuccessResult -> SuccessResult(result.data)
                is ErrorResult -> ErrorResult(
                    error = AppError(
                        message = "Failed to determine application status."
                    )
                )
            }
        }
        // A timed attempt that yields null falls back to a fetch without a timeout.
        return timeout?.let { runWithTimeout(it) { fetchUpdateStatus() } }
            ?: fetchUpdateStatus()
    }
}
