/*
 * Builds a BaseNavigationViewModel from the application and navigation params provider, casting
 * the two-argument callback to a suspend handler of nullable NavigationParams.
 */
package app.hilt.activity

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

class AppViewModelFactory(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    onNavigationParams: (Any?, Any?) -> Any?
) : BaseNavigationViewModel(application, navigationParamsProvider, onNavigationParams as suspend (NavigationParams?) -> Unit)
