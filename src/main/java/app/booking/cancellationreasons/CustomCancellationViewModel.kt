/*
 * Adds analytics that depend on booking status to the base cancellation reason view model for the
 * custom reason screen. A private mapper reads the booking status from memory. Picking up and
 * dropping off each get an event, while other statuses and unplaced bookings get none. The
 * screen-open events are specific to the custom screen, but the submit path sends the same
 * with-reason events as the reason list screen.
 */
package app.booking.cancellationreasons

import domain.usecase.analytics.Analytics
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.BookingStatus2
import app.booking.state.BookingState
import app.navigation2.ScreenHost
import app.ui.common.trackEvent
import cancellation.CancellationReason
import app.cancelreason.BaseCancellationReasonViewModel
import events.CustomDroppingOffEvent
import events.CustomPickingUpEvent
import events.DroppingOffWithReason
import events.PickingUpWithReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

class CustomCancellationViewModel constructor(
    application: Application,
    bookingUpdater: suspend () -> Unit,
    bookingSubmitter: ScreenHost,
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val eventChannel: Analytics,
    pendingRequests: PendingRequests,
) : BaseCancellationReasonViewModel(
    application,
    bookingSubmitter,
    bookingUpdater,
    pendingRequests,
) {

    /**
     * Launched on Dispatchers.IO in viewModelScope, so tracking happens off the main thread and is
     * cancelled along with the view model.
     */
    override fun onResume() {
        viewModelScope
            .launch(Dispatchers.IO) {
                // The status is fetched again for the second check
                when {
                    // Example: PICKING_UP sends CustomPickingUpEvent and skips the second read,
                    // DROPPING_OFF reaches the second branch, and null sends nothing.
                    getDetermineCurrentBookingAsUseCase() == BookingStatus2.PICKING_UP ->
                        eventChannel.trackEvent(CustomPickingUpEvent)

                    getDetermineCurrentBookingAsUseCase() == BookingStatus2.DROPPING_OFF ->
                        eventChannel.trackEvent(CustomDroppingOffEvent)

                    else -> Unit
                }
            }
    }

    /**
     * Called in the caller's coroutine; this override records the reason against the current
     * status and does nothing else with it.
     */
    override suspend fun submitCancellation(reason: CancellationReason) {
        when {
            getDetermineCurrentBookingAsUseCase() == BookingStatus2.PICKING_UP ->
                eventChannel.trackEvent(PickingUpWithReason(reason))

            getDetermineCurrentBookingAsUseCase() == BookingStatus2.DROPPING_OFF ->
                eventChannel.trackEvent(DroppingOffWithReason(reason))

            else -> Unit
        }
    }

    /**
     * A when expression over the in-memory state: Placed gives the domain status, and NotPlaced
     * and NotFound give null.
     */
    private suspend fun getDetermineCurrentBookingAsUseCase(): BookingStatus2? =
        when (val currentBooking = bookingRepository.getCurrentBookingFromMemory()) {

            is BookingState.NotPlaced,
            is BookingState.NotFound -> null

            is BookingState.Placed ->
                currentBooking.domainBooking.status
        }
}
