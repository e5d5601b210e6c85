/*
 * Starts the secondary flow through the flow navigator, handing it any navigation params under the
 * EXTRA_NAVIGATION_PARAMS key.
 */
package app.navigation3

import android.os.Bundle
import app.booking.AppLogger
import app.booking.logTag
import app.core.AppFlows
import app.error.MessageException
import app.navigation2.FlowNavigator
import navigation.NavigationParams

class SecondaryNavigationLauncher(
    private val navigator: FlowNavigator
) {

    fun open(params: NavigationParams?) {
        val flowKey = AppFlows.secondaryFlow
        try {
            val args = Bundle()
            // Null params leave the Bundle empty; the flow still starts.
            if (params != null) {
                args.putParcelable("EXTRA_NAVIGATION_PARAMS", params)
            }
            navigator.startFlowActivity(flowKey, args)
        } catch (flowUnavailable: MessageException) {
            AppLogger.error(logTag(), "Flow unavailable", flowUnavailable)
        }
    }
}
