package historytab

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

/**
 * The history tab's host: its first screen is loaded through the navigation parameters.
 */
class HistoryTabViewModel(
    application: Application,
    navigationParamsUseCase: NavigationParamsProvider,
    onNavigationParams: suspend (NavigationParams?) -> Unit
) : BaseNavigationViewModel(application, navigationParamsUseCase, onNavigationParams) {

    /** Hands the navigation parameters to the history's start, once, as the first onStart does. */
    fun loadHistoryFragment() = onStart()
}
