package app.presentation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.analytics.events.RefreshCustomReasonEvent
import app.analytics.events.SubmitReasonEvent
import app.booking.callbacks.TypeOrQueryHandler
import app.cancelreason.BaseCancellationReasonViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.ReasonNavigator
import net.zalvilix.PendingRequests

class ZalvoBexCustomCancellationReasonViewModel(
    application: Application,
    typeOrQueryHandler: TypeOrQueryHandler,
    navigator: ReasonNavigator,
    private val reasonRepository: Analytics,
    pendingRequests: PendingRequests
) : BaseCancellationReasonViewModel(
    application = application,
    navigator = navigator,
    pendingRequests = pendingRequests,
    typeOrQueryHandler = typeOrQueryHandler
) {

    /**
     * Refresh only records an analytics event, launched on the IO dispatcher in the view model
     * scope.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            reasonRepository.trackEvent(RefreshCustomReasonEvent)
        }
    }

    /**
     * Submitting only tracks the reason, in the caller's coroutine.
     */
    override suspend fun submitCancellation(reason: CancellationReason) {
        reasonRepository.trackEvent(SubmitReasonEvent(reason))
    }
}
