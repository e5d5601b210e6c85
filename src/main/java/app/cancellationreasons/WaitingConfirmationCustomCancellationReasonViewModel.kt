/*
 * Supplies analytics hooks for the custom cancellation-reason screen on top of
 * BaseCancellationReasonViewModel, which receives the application, screen host, switch callback
 * and pending-requests service. Each resume fires a refresh event on the IO dispatcher, and each
 * submitted reason fires a selection event. This class does no other work.
 */
package app.cancellationreasons

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.CancellationReasonSelectedEvent
import app.analytics.events.RefreshCustomCancellationReasonsEvent
import app.navigation2.ScreenHost
import app.cancelreason.BaseCancellationReasonViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

class WaitingConfirmationCustomCancellationReasonViewModel(
    application: Application,
    kindSwitchForwarder: suspend () -> Unit,
    backPressForwarder: ScreenHost,
    private val analytics: Analytics,
    pendingRequestService: PendingRequests
) : BaseCancellationReasonViewModel(
    application,
    backPressForwarder,
    kindSwitchForwarder,
    pendingRequestService
) {

    override fun onResume() {
        // Because the job is launched in viewModelScope, it is cancelled if the view model is
        // cleared before tracking runs.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackEvent(RefreshCustomCancellationReasonsEvent)
        }
    }

    override suspend fun submitCancellation(
        reason: CancellationReason
    ) {
        analytics.trackEvent(CancellationReasonSelectedEvent(reason))
    }
}
