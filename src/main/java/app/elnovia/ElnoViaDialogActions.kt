package app.elnovia

import androidx.lifecycle.ViewModel
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.booking.domain.isActive
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The cancel confirmation's positive action: cancels the booking. */
typealias CancelBookingAction = () -> Unit

/** Called when the cancel confirmation is shown, to track its view. */
typealias TrackCancelDialogAction = () -> Unit

/** Tracking in the form the ride screens call it: the block runs on the IO dispatcher. */
internal fun ViewModel.trackAsync(tracker: TrackAnalyticsEventUseCase, block: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) { block() }
}

/** A booking can be cancelled while it is under way and the ride has not started yet. */
internal fun Booking2.hasCancellation(): Boolean = isActive() && status != BookingStatus2.DROPPING_OFF
