// Stand-in for the app store's in-app update service (the store cannot be had here): it reports
// that no update is available and starts none.
package app.workdb

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What the store says of this install: 1 no update, 2 an update, 3 one already under way. */
class AppUpdateInfoData(val updateAvailability: Int, val isUpdateAllowed: Boolean)

class InAppUpdateManager {
    fun getAppUpdateInfo(): Task<AppUpdateInfoData> = Tasks.forResult(AppUpdateInfoData(UPDATE_NOT_AVAILABLE, false))

    fun startUpdate(appUpdateInfo: AppUpdateInfoData, activity: Activity) = Unit

    private companion object {
        const val UPDATE_NOT_AVAILABLE = 1
    }
}
