package historytab

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel

/**
 * Adds nothing to BaseNavigationViewModel; it exists as a distinct type for the history tab.
 */
class HistoryTabViewModel(
    application: Application,
    navigationParamsUseCase: NavigationParamsProvider,
    onNavigationParams: (String, Any?) -> Unit
) : BaseNavigationViewModel(application, navigationParamsUseCase, onNavigationParams)
