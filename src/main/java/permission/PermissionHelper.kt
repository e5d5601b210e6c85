package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.permission.PermissionRequester

/** Asks a button's activity for the location permissions, as the app's location flow does. */
object PermissionHelper {

    /** Does nothing when the context belongs to no activity; the answer is not awaited. */
    @JvmStatic
    fun requestPermission(context: Context) {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity ?: return
        PermissionRequester(activity).saveBookings(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
}
