/*
 * Adds analytics to the inherited cancellation-reason list view model, which gets every
 * constructor argument except the Analytics instance, reordered to its own signature. Resuming
 * logs a viewed event, and submitting a reason logs an event that carries that reason.
 */
package app.history.cancellation

import domain.usecase.analytics.Analytics
import analytics.events.CancellationOptionSubmittedEvent
import analytics.events.CancellationOptionViewedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancelreason.ReasonSource
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

class CancellationReasonListViewModel(
    application: Application,
    serviceStopHandler: suspend () -> Unit,
    stringOrQueryHandler: (String?) -> Unit,
    reactionState: ReasonSource,
    private val reasonService: Analytics,
    pendingRequests: PendingRequests,
) : app.cancelreason.CancellationReasonListViewModel(application, reactionState, pendingRequests, stringOrQueryHandler, serviceStopHandler) {

    override fun onResume() {
        // The launch runs on IO inside viewModelScope, so onResume returns at once and the job is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            reasonService.trackEvent(CancellationOptionViewedEvent)
        }
    }

    override suspend fun submitReason(reason: CancellationReason) {
        reasonService.trackEvent(CancellationOptionSubmittedEvent(reason))
    }
}
