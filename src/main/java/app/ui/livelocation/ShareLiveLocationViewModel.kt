/*
 * Keeps the dialog state in a mutable flow that the screen both reads and writes, and exposes the
 * location use case.
 */
package app.ui.livelocation

import androidx.lifecycle.ViewModel
import app.error.ErrorHandler
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow

class ShareLiveLocationViewModel(
    internal val locationService: SendLivePassengerLocationUseCaseImpl,
    internal val settingsStore: ErrorHandler
) : ViewModel() {

    val screenState = MutableStateFlow(ShareLiveLocationScreenState())

}
