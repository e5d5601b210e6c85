package app.launcher

import android.app.Application
import app.bindings.PairedEventRelay
import app.deeplink.DeepLinkOpenedEvent
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import app.ui.common.trackAsync
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import navigation.NavigationParams

/**
 * Screen model whose only own work is logging a deep-link-opened event once navigation parameters
 * are available.
 */
class LauncherViewModel(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    relay: PairedEventRelay,
    private val navigator: TrackAnalyticsEventUseCase,
) : BaseNavigationViewModel(application, navigationParamsProvider, relay as suspend (NavigationParams?) -> Unit) {

    override fun onParamsReady() {

        // Runs after the parameters arrive, so the event is sent only for a screen that actually
        // received them.
        trackAsync(navigator, DeepLinkOpenedEvent.deepLinkOpened)
    }

    /**
     * Called on every resume of the launcher: hands the navigation parameters on to the start
     * callback, which leads to the screen the session calls for.
     */
    fun refresh() {
        onResume()
    }
}
