/*
 * Starts one of two app flows as a new activity and passes the navigation params along in the
 * launch bundle.
 */
package app.booking.cancelflow

import android.os.Bundle
import app.booking.AppLogger
import app.booking.logTag
import app.core.AppFlows
import app.error.MessageException
import app.navigation2.FlowNavigator
import navigation.NavigationParams

class CancelFlowNavigator constructor(
    private val navigator: FlowNavigator
) {

    fun navigate(isCustomBooking: Boolean, navigationParams: NavigationParams?) {
        // Custom bookings go to AppFlows.primary and all others to AppFlows.secondary.
        val flow = if (isCustomBooking) AppFlows.primary else AppFlows.secondary

        try {
            navigator.startFlowActivity(flow, Bundle().apply {
                // The params are put in only when they are non-null, so otherwise the receiver
                // finds no key at all.
                navigationParams?.let {
                    putParcelable("EXTRA_NAVIGATION_PARAMS", navigationParams)
                }
            })
        } catch (e: MessageException) {
            AppLogger.error(logTag(), "Flow unavailable", e)
        }
    }
}
