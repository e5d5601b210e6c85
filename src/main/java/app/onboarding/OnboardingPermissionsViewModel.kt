/*
 * Holds the onboarding permissions screen state and the event stream that the action classes push
 * permission requests into. onStart resets shouldFinish and picks the screen type from the OS
 * version. The actions later emit on permissionEvents or set shouldFinish.
 */
package app.onboarding

import analytics.events3.OnboardingTermsConditionsViewedEvent
import android.app.Application
import android.os.Build
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import seen.SeenStateChecker

internal class OnboardingPermissionsViewModel(
    application: Application,
    val dataSource: SeenStateChecker,
    val tracker: Analytics,
    val permissionRequester: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the event, and
     * an event emitted with no collector is lost.
     */
    val permissionEvents = MutableSharedFlow<PermissionEvent>()
    val uiState = MutableStateFlow(OnboardingPermissionsScreenState())

    override fun onStart() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionType.NOTIFICATION
        } else {
            PermissionType.LOCATION

        }
        uiState.update { it.copy(shouldFinish = false, screenType = permission) }
    }

    /**
     * Only sends an analytics event on the IO dispatcher and leaves uiState unchanged.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(OnboardingTermsConditionsViewedEvent)
        }
    }

}
