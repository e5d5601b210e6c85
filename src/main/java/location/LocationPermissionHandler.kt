/*
 * Passes the fine and coarse location permission names, in that order, as a list to the
 * repository's saveBookings. The permissions property is lateinit, so it must be set before
 * requestPermission runs or the access throws.
 */
package location

import app.booking.repository.BookingRepository

class LocationPermissionHandler : PermissionHandler {
    lateinit var permissions: BookingRepository

    override suspend fun requestPermission() {
        val permissionsArray = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        permissions.saveBookings(permissionsArray.toList())
    }
}
