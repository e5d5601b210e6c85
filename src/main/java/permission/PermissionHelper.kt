package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.permission.PermissionRequester
import app.permissions.PermissionResult

/** Asks a button's activity for the location permissions, as the app's location flow does. */
object PermissionHelper {

    /**
     * Does nothing when the context belongs to no activity, or when the app holds either permission
     * (either is enough for its location, as FetchCurrentCoordinatesUseCaseImpl reads it); the answer is not awaited.
     */
    @JvmStatic
    fun requestPermission(context: Context) {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity ?: return
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val requester = PermissionRequester(activity)
        if (permissions.none { requester.findBooking(it) == PermissionResult.Granted }) requester.saveBookings(permissions)
    }
}
