/*
 * Sends the booking's location at the configured interval until the scope stops being active.
 */
package driverdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun DriverDetailsViewModel.sendUserLocation(
    scope: CoroutineScope,
    isSharing: Boolean,
) {
    // isSharing never changes inside the loop, so false sends nothing.
    while (scope.isActive && isSharing) {
        liveLocationSettings.sendLocation(booking?.bookingId)
        val timeout = configurationRepository.getPassengerLocationUpdateIntervalSec()
        // The interval is in seconds, so 5 gives a 5000 ms delay.
        delay(timeout * 1000L)
    }
}
