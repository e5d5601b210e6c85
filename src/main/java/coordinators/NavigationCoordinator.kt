package coordinators

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import activitytracking.ActivityContextHolder

/**
 * The booking screen's way out to other screens: back, and the system's app and location settings
 * when the passenger's location cannot be had.
 */
class NavigationCoordinator(private val activityProvider: ActivityContextHolder) {

    fun goBack() {
        activityProvider.getCurrentActivity()?.finish()
    }

    fun goToAppSettings() {
        val activity = activityProvider.getCurrentActivity() ?: return
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    suspend fun goToLocationSettings() {
        activityProvider.getCurrentActivity()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
