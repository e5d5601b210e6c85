/*
 * Starts the flow-navigation activity through an injected starter and attaches any navigation
 * params to the launch bundle.
 */
package app.mitevia

import android.os.Bundle
import app.booking.AppLogger
import app.booking.logTag
import app.core.AppFlows
import app.error.MessageException
import app.navigation2.FlowNavigator as FlowActivityStarter
import navigation.NavigationParams

class FlowNavigator(
    private val flowNavigator: FlowActivityStarter
) {
    fun navigate(params: NavigationParams?) {
        val flow = AppFlows.flowNavigation

        try {
            flowNavigator.startFlowActivity(
                flow,
                Bundle().apply {
                    // When params are null, the bundle is sent empty rather than with a null
                    // extra.
                    params?.let {
                        putParcelable(
                            "EXTRA_NAVIGATION_PARAMS",
                            it
                        )
                    }
                }
            )
        } catch(e: MessageException) {
            val tag = logTag()
            AppLogger.instance?.log(tag, "Flow unavailable", e)
        }
    }
}
