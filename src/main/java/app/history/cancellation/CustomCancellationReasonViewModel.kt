/*
 * Logs analytics for the custom cancellation-reason screen on top of
 * BaseCancellationReasonViewModel, which receives the ScreenHost, stop handler and
 * PendingRequests. Resuming logs a custom-option viewed event, and submitting logs the same
 * submitted event the list screen uses, carrying the reason.
 */
package app.history.cancellation

import domain.usecase.analytics.Analytics
import analytics.events.CancellationOptionSubmittedEvent
import analytics.events.CustomCancellationOptionViewedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancelreason.BaseCancellationReasonViewModel
import app.navigation2.ScreenHost
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

class CustomCancellationReasonViewModel(
    application: Application,
    serviceStopSecondHandler: suspend () -> Unit,
    backPressHandler: ScreenHost,
    private val customReasonService: Analytics,
    pendingRequests: PendingRequests
) : BaseCancellationReasonViewModel(application, backPressHandler, serviceStopSecondHandler, pendingRequests) {

    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            customReasonService.trackEvent(CustomCancellationOptionViewedEvent)
        }
    }

    override suspend fun submitCancellation(reason: CancellationReason) {
        // Unlike onResume, this does not switch dispatcher, so the event is tracked in whatever
        // coroutine context the caller uses.
        customReasonService.trackEvent(CancellationOptionSubmittedEvent(reason))
    }
}
