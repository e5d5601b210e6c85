/*
 * A custom cancellation reason view model built on BaseCancellationReasonViewModel that adds
 * analytics tracking. It records a refresh event when resumed and a submit event when a
 * cancellation is submitted.
 */
package app.presentation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.RefreshCustomReasonEvent
import app.analytics.events.SubmitReasonEvent
import app.cancelreason.BaseCancellationReasonViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation2.ScreenHost
import net.zalvilix.PendingRequests

/**
 * typeOrQueryHandler becomes the base onSubmit callback, and pendingRequests becomes its
 * submitter.
 */
class ZalvoBexCustomCancellationReasonViewModel(
    application: Application,
    typeOrQueryHandler: suspend () -> Unit,
    navigator: ScreenHost,
    private val reasonRepository: Analytics,
    pendingRequests: PendingRequests
) : BaseCancellationReasonViewModel(
    application = application,
    navigator = navigator,
    submitter = pendingRequests,
    onSubmit = typeOrQueryHandler
) {

    override fun onResume() {
        // Tracks RefreshCustomReasonEvent on the IO dispatcher, within viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            reasonRepository.trackEvent(RefreshCustomReasonEvent)
        }
    }

    /**
     * Only records SubmitReasonEvent with the reason, in the caller's coroutine.
     */
    override suspend fun submitCancellation(reason: CancellationReason) {
        reasonRepository.trackEvent(SubmitReasonEvent(reason))
    }
}
