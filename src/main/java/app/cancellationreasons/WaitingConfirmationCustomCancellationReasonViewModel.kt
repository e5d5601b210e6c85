package app.cancellationreasons

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.CancellationReasonSelectedEvent
import app.analytics.events.RefreshCustomCancellationReasonsEvent
import app.backpress.BackPressForwarder
import app.booking.callbacks.KindSwitchForwarder
import app.cancelreason.BaseCancellationReasonViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequestService

internal class WaitingConfirmationCustomCancellationReasonViewModel(
    application: Application,
    kindSwitchForwarder: KindSwitchForwarder,
    backPressForwarder: BackPressForwarder,
    private val analytics: Analytics,
    pendingRequestService: PendingRequestService
) : BaseCancellationReasonViewModel(
    application,
    backPressForwarder,
    kindSwitchForwarder,
    pendingRequestService
) {

    /**
     * Refreshing only records an analytics event on the IO dispatcher; nothing else is reloaded.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackEvent(RefreshCustomCancellationReasonsEvent)
        }
    }

    /**
     * Submitting only tracks the selected reason; this override performs no cancellation call, and
     * runs on the caller's dispatcher.
     */
    override suspend fun submitCancellation(
        reason: CancellationReason
    ) {
        analytics.trackEvent(CancellationReasonSelectedEvent(reason))
    }
}
