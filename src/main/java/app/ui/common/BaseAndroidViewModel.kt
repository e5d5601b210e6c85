/*
 * Sends analytics events through a TrackAnalyticsEventUseCase in one of two ways. The use-case
 * helper suspends in the caller's coroutine. The ViewModel helpers launch on the IO dispatcher in
 * viewModelScope and return at once.
 */
@file:JvmName("ViewModelAnalyticsKt")

package app.ui.common

import analytics.AnalyticsEvent
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TrackAnalyticsEventUseCase.trackEvent(
    event: AnalyticsEvent,
) {
    track(event)
}

fun ViewModel.trackAsync(
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    event: AnalyticsEvent,
) {
    // Cancelled along with the view model, so an event launched just before clearing may go
    // untracked.
    viewModelScope.launch(Dispatchers.IO) {
        trackAnalyticsEventUseCase.track(event)
    }
}

/**
 * The same fire-and-forget tracking as [trackAsync], under the name the screens also call it by.
 */
fun ViewModel.trackEvent(
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    event: AnalyticsEvent,
) = trackAsync(trackAnalyticsEventUseCase, event)
