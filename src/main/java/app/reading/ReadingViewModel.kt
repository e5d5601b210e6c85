/*
 * Adds nothing to BaseNavigationViewModel; it only passes the application, parameters provider and
 * navigation callback on to it.
 */
package reading

import android.app.Application
import app.navigation5.NavigationParamsProvider
import navigation.NavigationParams
import app.ui.common.BaseNavigationViewModel

class ReadingViewModel(
    application: Application,
    navigationParamsUseCase: NavigationParamsProvider,
    onNavigationParams: suspend (NavigationParams?) -> Unit
) : BaseNavigationViewModel(application, navigationParamsUseCase, onNavigationParams)
