package app.ui.common

import analytics.events.AnalyticsEvent
import analytics.tracking.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TrackAnalyticsEventUseCase.trackEvent(
    event: AnalyticsEvent,
) {
    execute(event)
}

/**
 * Fire-and-forget: tracking runs on the IO dispatcher in viewModelScope and is cancelled when the
 * view model is cleared.
 */
fun ViewModel.trackAsync(
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    event: AnalyticsEvent,
) {
    viewModelScope.launch(Dispatchers.IO) {
        trackAnalyticsEventUseCase.execute(event)
    }
}
