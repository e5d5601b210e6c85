/*
 * Requests and checks Android runtime permissions for one activity through the BookingRepository
 * methods: saveBookings asks for the listed permissions, and findBooking reports the status of a
 * single permission.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.booking.AppLogger
import app.booking.logTag
import app.booking.repository.BookingRepository
import app.permissions.PermissionResult
import android.app.Activity as PaymentActivityContext

class PermissionRequester(
    private val activity: PaymentActivityContext
) : BookingRepository {

    override fun saveBookings(permissions: List<String>) {
        AppLogger.info(
            logTag(this),
            "Requesting $permissions with request code 666."
        )
        // The user's answers are delivered later to the activity's permission result callback
        // under request code 666, not returned here.
        ActivityCompat.requestPermissions(
            activity,
            permissions.toTypedArray(),
            666
        )
    }

    override fun findBooking(permission: String): PermissionResult {
        val isGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        // The rationale flag is computed even when the permission is granted, but it is reported
        // only inside Denied.
        val isDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        return if (isGranted) {
            PermissionResult.Granted
        } else {
            PermissionResult.Denied(isDenied)
        }
    }
}
