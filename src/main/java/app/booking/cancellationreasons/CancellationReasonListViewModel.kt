/*
 * Extends the shared cancellation reason list view model with analytics that depend on the status
 * of the booking held in memory. onResume and submitReason both read that status through one
 * private mapper and send at most one event, either for picking up or for dropping off. Any other
 * status, or a booking that is not placed, sends nothing. The constructor values go straight to
 * the base class.
 */
package app.booking.cancellationreasons

import domain.usecase.analytics.Analytics
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.BookingStatus2
import app.booking.state.BookingState
import app.cancelreason.ReasonSource
import app.cancelreason.CancellationReasonListViewModel as BaseCancellationReasonListViewModel
import app.ui.common.trackEvent
import cancellation.CancellationReason
import events.DroppingOffEvent
import events.DroppingOffWithReason
import events.PickingUpEvent
import events.PickingUpWithReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

class CancellationReasonListViewModel constructor(
    application: Application,
    booking: suspend () -> Unit,
    useCase: ReasonSource,
    bookingSubmitter: (String?) -> Unit,
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val eventChannel: Analytics,
    pendingRequests: PendingRequests,
) : BaseCancellationReasonListViewModel(
    application,
    useCase,
    pendingRequests,
    bookingSubmitter,
    booking,
) {

    /**
     * Runs on Dispatchers.IO in viewModelScope, so tracking happens off the main thread and is
     * cancelled along with the view model.
     */
    override fun onResume() {
        viewModelScope
            .launch(Dispatchers.IO) {
                // The status is fetched again for the second check
                when {
                    // Example: DROPPING_OFF fails this first read, the second read matches, and
                    // DroppingOffEvent is sent; a null status matches neither branch.
                    getDetermineCurrentBookingAsUseCase() == BookingStatus2.PICKING_UP ->
                        eventChannel.trackEvent(PickingUpEvent)

                    getDetermineCurrentBookingAsUseCase() == BookingStatus2.DROPPING_OFF ->
                        eventChannel.trackEvent(DroppingOffEvent)

                    else -> Unit
                }
            }
    }

    override suspend fun submitReason(reason: CancellationReason) {
        // Runs in the caller's coroutine, and this override only records the reason against the
        // current status; it does nothing else with the reason.
        when {
            getDetermineCurrentBookingAsUseCase() == BookingStatus2.PICKING_UP ->
                eventChannel.trackEvent(PickingUpWithReason(reason))

            getDetermineCurrentBookingAsUseCase() == BookingStatus2.DROPPING_OFF ->
                eventChannel.trackEvent(DroppingOffWithReason(reason))

            else -> Unit
        }
    }

    /**
     * A Placed booking gives its domain status, while NotPlaced and NotFound give null, which no
     * branch in the callers matches.
     */
    private suspend fun getDetermineCurrentBookingAsUseCase(): BookingStatus2? =
        when (val currentBooking = bookingRepository.getCurrentBookingFromMemory()) {

            is BookingState.NotPlaced,
            is BookingState.NotFound -> null

            is BookingState.Placed ->
                currentBooking.domainBooking.status

        }
}
