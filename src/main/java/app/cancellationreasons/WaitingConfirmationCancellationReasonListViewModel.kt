package app.cancellationreasons

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.CancellationReasonSelectedEvent
import app.analytics.events.RefreshCancellationReasonsEvent
import app.booking.callbacks.ItemInfoHolder
import app.booking.callbacks.MessageService
import app.cancellationhelper.CancellationReasonHelper
import app.cancelreason.CancellationReasonListViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequestService

/**
 * Collaborators other than analytics are passed straight to the base class unused here.
 */
internal class WaitingConfirmationCancellationReasonListViewModel(
    application: Application,
    itemInfoHolder: ItemInfoHolder,
    messageService: MessageService,
    cancellationHelper: CancellationReasonHelper,
    private val analytics: Analytics,
    pendingRequestService: PendingRequestService
) : CancellationReasonListViewModel(
    application,
    cancellationHelper,
    pendingRequestService,
    messageService,
    itemInfoHolder
) {

    /**
     * Refreshing only records an analytics event on the IO dispatcher; no reasons are reloaded
     * here.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackEvent(RefreshCancellationReasonsEvent)
        }
    }

    /**
     * Selecting a reason only tracks an analytics event; this override sends no cancellation
     * request itself.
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
