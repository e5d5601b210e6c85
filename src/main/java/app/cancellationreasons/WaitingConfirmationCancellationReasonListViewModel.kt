/*
 * Specializes the shared cancellation-reason list view model for the waiting-confirmation screen
 * so that resumes and reason submissions each record an analytics event. Only analytics stays in
 * this class. The other constructor dependencies go straight to the base class, in a different
 * order from the one they arrive in. Submitting a reason here only tracks a selection event, and
 * nothing in this class forwards the reason anywhere else.
 */
package app.cancellationreasons

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.CancellationReasonSelectedEvent
import app.analytics.events.RefreshCancellationReasonsEvent
import app.cancelreason.CancellationReasonListViewModel
import app.cancelreason.ReasonSource
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

class WaitingConfirmationCancellationReasonListViewModel(
    application: Application,
    itemInfoHolder: suspend () -> Unit,
    messageService: (String?) -> Unit,
    cancellationHelper: ReasonSource,
    private val analytics: Analytics,
    pendingRequestService: PendingRequests
) : CancellationReasonListViewModel(
    application,
    cancellationHelper,
    pendingRequestService,
    messageService,
    itemInfoHolder
) {

    /**
     * Resuming only records an analytics event on the IO dispatcher; no reasons are reloaded
     * here.
     */
    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackEvent(RefreshCancellationReasonsEvent)
        }
    }

    /**
     * Tracking is called directly in the caller's coroutine rather than launched on the IO
     * dispatcher as in onResume.
     */
    override suspend fun submitReason(
        reason: CancellationReason
    ) {
        analytics.trackEvent(
            CancellationReasonSelectedEvent(
                reason
            )
        )
    }
}
