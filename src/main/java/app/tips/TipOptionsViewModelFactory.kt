package app.tips

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

/**
 * The tips screen's host: passes the navigator to the base class, which hands it the screen's
 * navigation parameters.
 */
class TipOptionsViewModelFactory(
    application: Application,
    provider: NavigationParamsProvider,
    navigator: (suspend (NavigationParams?) -> Unit)?
) : BaseNavigationViewModel(application, provider, navigator)
