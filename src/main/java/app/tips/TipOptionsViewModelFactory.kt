package app.tips

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel

/**
 * Passes the suffix formatter function to the base class in the slot where other screens pass an
 * event relay.
 */
class TipOptionsViewModelFactory(
    application: Application,
    provider: NavigationParamsProvider,
    suffixFormatter: (String, String) -> String
) : BaseNavigationViewModel(application, provider, suffixFormatter)
