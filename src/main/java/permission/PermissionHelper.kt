package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

/**
 * Asks for the location permissions the app works with, from the screen [context] shows; a context
 * that is no activity cannot ask.
 */
object PermissionHelper {
    @JvmStatic
    fun requestPermission(context: Context) {
        if (context is Activity) {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // The same request code as the app's other location permission requests.
            ActivityCompat.requestPermissions(context, permissions, 666)
        }
    }
}
