/*
 * A cancellation reason list view model that passes its collaborators on to
 * CancellationReasonListViewModel and adds analytics on top. Resuming and submitting a reason each
 * record one event through the Analytics dependency.
 */
package app.presentation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.RefreshReasonsEvent
import app.analytics.events.SubmitReasonEvent
import app.cancelreason.CancellationReasonListViewModel
import app.cancelreason.ReasonSource
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

/**
 * favouriteOrStringHandler is handed to the base as onResult, switchableQueryFunction as
 * onDismiss, and pendingRequests as bookingSubmitter.
 */
class ZalvoBexCancellationReasonListViewModel(
    application: Application,
    switchableQueryFunction: suspend () -> Unit,
    favouriteOrStringHandler: (String?) -> Unit,
    reasonSource: ReasonSource,
    private val reasonRepository: Analytics,
    pendingRequests: PendingRequests
) : CancellationReasonListViewModel(
    application = application,
    reasonSource = reasonSource,
    bookingSubmitter = pendingRequests,
    onResult = favouriteOrStringHandler,
    onDismiss = switchableQueryFunction
) {

    /**
     * Resuming only records an analytics event, off the main thread on the IO dispatcher.
     */
    override fun onResume() {
        // The job is tied to viewModelScope, so it is cancelled if the view model is cleared
        // before tracking completes.
        viewModelScope.launch(Dispatchers.IO) {
            reasonRepository.trackEvent(RefreshReasonsEvent)
        }
    }

    /**
     * Submitting only records a SubmitReasonEvent carrying the chosen reason. It runs in the
     * caller's coroutine rather than launching on IO as onResume does.
     */
    override suspend fun submitReason(reason: CancellationReason) {
        reasonRepository.trackEvent(SubmitReasonEvent(reason))
    }
}
