/*
 * Adds ending the cancel flow and cancelling the booking to screen navigation.
 */
package app.booking.cancelflow

import app.navigation2.ScreenHost

interface CancelFlowHandler : ScreenHost {
    fun finishFlow()
    suspend fun cancelBooking()
}
