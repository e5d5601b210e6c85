package historytab

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

/**
 * Adds nothing to BaseNavigationViewModel; it exists as a distinct type for the history tab.
 */
class HistoryTabViewModel(
    application: Application,
    navigationParamsUseCase: NavigationParamsProvider,
    onNavigationParams: suspend (NavigationParams?) -> Unit
) : BaseNavigationViewModel(application, navigationParamsUseCase, onNavigationParams)
