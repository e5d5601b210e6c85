/*
 * Checks for and starts in-app updates through InAppUpdateManager, caching the fetched update info
 * in updateInfo. Both public methods go through fetchUpdateInfo, which returns the cached value or
 * suspends until an UpdateInfoListener stores the task result and resumes. requestUpdate also
 * needs a current activity, and it clears the cache after starting so that a later call fetches
 * again.
 */
package app.update2

import activitytracking.ActivityContextHolder
import app.booking.AppLogger
import app.booking.simpleNameOf
import app.result.Outcome
import app.result.Result
import app.workdb.AppUpdateInfoData
import app.workdb.InAppUpdateManager
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import error.AppError
import kotlin.coroutines.suspendCoroutine

class AndroidApplicationUpdateDataSource(
    private val activityProvider: ActivityContextHolder,
    private val appUpdateManager: InAppUpdateManager,
) : AppUpdateDataSource {

    /**
     * Written by UpdateInfoListener; while it is non-null, fetchUpdateInfo returns it without
     * calling the manager.
     */
    var updateInfo: AppUpdateInfoData? = null

    @Suppress("ReturnCount")
    override suspend fun requestUpdate(): Outcome {
        val updateActivity = activityProvider.getCurrentActivity()
        // Without an activity the update can't be launched, so this fails before any fetch is
        // made.
        if (updateActivity == null) {
            AppLogger.debug(
                tag = simpleNameOf(),
                message = "Unable to update. Missing activity."
            )
            return Outcome.Failure(AppError("Unable to update. Missing activity."))
        }

        val appUpdateInfo = fetchUpdateInfo()
        if (appUpdateInfo != null) {
            if (isUpdateAvailable(appUpdateInfo)) {
                AppLogger.debug(
                    tag = simpleNameOf(),
                    message = "Updating application."
                )
                appUpdateManager.startUpdate(
                    appUpdateInfo = appUpdateInfo,
                    activity = updateActivity
                )
                // Clears the cache so the next check or request asks the manager again.
                updateInfo = null

                return Outcome.Empty
            } else {
                AppLogger.debug(
                    tag = simpleNameOf(),
                    message = "Unable to update."
                )
                return Outcome.Failure(AppError("Unable to update."))
            }
        }
        // Reached when the fetch yields null, such as after a failed task.
        return Outcome.Failure(AppError("Unable to update."))
    }

    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        val appUpdateInfo = fetchUpdateInfo()

        if (appUpdateInfo != null) {
            AppLogger.debug(
                tag = simpleNameOf(),
                message = "Is update available: ${isUpdateAvailable(appUpdateInfo)}."
            )
            return Result.SuccessResult(
                ApplicationUpdateInfo(
                    isUpdateAvailable(appUpdateInfo = appUpdateInfo)
                )
            )
        } else {
            return Result.ErrorResult(AppError("Unable to determine if update is available."))
        }
    }

    private suspend fun fetchUpdateInfo(): AppUpdateInfoData? {
        val cachedUpdate = updateInfo
        if (cachedUpdate != null) {
            return cachedUpdate
        }

        // Turns the callback task into a suspension; the listener resumes it once when the task
        // completes, whether it succeeded or not.
        return suspendCoroutine { continuation ->
            appUpdateManager.getAppUpdateInfo().addOnCompleteListener(
                UpdateInfoListener(
                    dataSource = this,
                    continuation = continuation
                )
            )
        }
    }

    companion object {
        private const val UPDATE_AVAILABLE = 2
        private const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3

        /**
         * With availability 2 the result follows isUpdateAllowed; with 3 it is true whatever
         * isUpdateAllowed says; any other value gives false.
         */
        private fun isUpdateAvailable(appUpdateInfo: AppUpdateInfoData): Boolean {
            return ((appUpdateInfo.updateAvailability == UPDATE_AVAILABLE)
                    && appUpdateInfo.isUpdateAllowed) ||
                    (appUpdateInfo.updateAvailability == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
        }
    }
}
