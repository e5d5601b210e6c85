package viewmodelfactory

import android.app.Application
import app.navigation5.NavigationParamsProvider
import app.ui.common.BaseNavigationViewModel

/**
 * Passes every constructor argument unchanged to BaseNavigationViewModel and adds no members.
 */
class ReasonDialogFactory(application: Application, navigationViewModel: NavigationParamsProvider, closeScreenCallback: Function2<NavigationResultParam, String?, Unit>) : BaseNavigationViewModel(application, navigationViewModel, closeScreenCallback) {

}
