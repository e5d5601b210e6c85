package app.profile.injection

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

/**
 * The profile flow's host: passes the flow's navigator to the base class, which hands it the
 * screen's navigation parameters.
 */
class ProfileViewModel(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    navigator: (suspend (NavigationParams?) -> Unit)?,
) : BaseNavigationViewModel(application, navigationParamsProvider, navigator)
