package app.launcher

import android.app.Application
import app.bindings.PairedEventRelay
import app.deeplink.DeepLinkOpenedEvent
import app.navigation.Navigator
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import app.ui.common.trackAsync

/**
 * Screen model whose only own work is logging a deep-link-opened event once navigation parameters
 * are available.
 */
class TipOptionsScreen(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    relay: PairedEventRelay,
    private val navigator: Navigator,
) : BaseNavigationViewModel(application, navigationParamsProvider, relay) {

    override fun onParamsReady() {

        // Runs after the parameters arrive, so the event is sent only for a screen that actually
        // received them.
        trackAsync(navigator, DeepLinkOpenedEvent.deepLinkOpened)
    }
}
