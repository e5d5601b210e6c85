/*
 * Declares ReasonDialogFactory, a BaseNavigationViewModel adding nothing. The application, params
 * provider and optional close callback go straight to the base constructor.
 */
package viewmodelfactory

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel
import navigation.NavigationParams

class ReasonDialogFactory(application: Application, navigationViewModel: NavigationParamsProvider, closeScreenCallback: (suspend (NavigationParams?) -> Unit)?) : BaseNavigationViewModel(application, navigationViewModel, closeScreenCallback) {

}
