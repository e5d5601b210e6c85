package app.presentation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.RefreshReasonsEvent
import app.analytics.events.SubmitReasonEvent
import app.bindings.SwitchableQueryFunction
import app.booking.callbacks.FavouriteOrStringHandler
import app.cancelreason.CancellationReasonListViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests
import reasons.ReasonSource

class ZalvoBexCancellationReasonListViewModel(
    application: Application,
    switchableQueryFunction: SwitchableQueryFunction,
    favouriteOrStringHandler: FavouriteOrStringHandler,
    reasonSource: ReasonSource,
    private val reasonRepository: Analytics,
    pendingRequests: PendingRequests
) : CancellationReasonListViewModel(
    application = application,
    navigator = reasonSource,
    pendingRequests = pendingRequests,
    switchableQueryFunction = switchableQueryFunction,
    favouriteOrStringHandler = favouriteOrStringHandler
) {

    /**
     * Refresh here only records an analytics event, off the main thread on the IO dispatcher.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            reasonRepository.trackEvent(RefreshReasonsEvent)
        }
    }

    /**
     * Submitting only tracks the chosen reason; it runs in the caller's coroutine, not on IO.
     */
    override suspend fun submitReason(reason: CancellationReason) {
        reasonRepository.trackEvent(SubmitReasonEvent(reason))
    }
}
