/*
 * While the activity is at least STARTED, this code collects the view model's UI state for up to
 * ten seconds. Each state with a visible pickup marker registers a global layout listener on the
 * route view, provided the marker holder's map width is still zero. repeatOnLifecycle cancels the
 * chain when the activity drops below STARTED and restarts it, with a fresh ten-second timeout, on
 * each return.
 */
package app.booking.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

class PickupMarkerWidthCoroutine(
    private val activity: BookingActivity
) {

    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PickupDelayCoroutine(activity).invokeSuspend()
        }
    }

    class PickupDelayCoroutine(
        private val activity: BookingActivity
    ) {

        // Stops watching the view state after ten seconds.
        suspend fun invokeSuspend() {
            withTimeout(10000L) {
                PickupStateCoroutine(activity).invokeSuspend()
            }
        }
    }

    class PickupStateCoroutine(
        private val activity: BookingActivity
    ) {

        suspend fun invokeSuspend() {
            // collect suspends for as long as the flow runs, so the timeout or the lifecycle stop
            // is what ends it.
            activity.viewModel.uiState.collect(PickupLayoutListener(activity))
        }
    }

    class PickupLayoutListener(
        private val activity: BookingActivity
    ) : FlowCollector<BookingActivityViewState> {

        // Measures the marker after the next layout pass while its width is still unknown.
        override suspend fun emit(value: BookingActivityViewState) {
            if (value.pickupMarker.isVisible) {
                if (activity.markerHolder.mapWidth == 0) {
                    activity.binding.composeRoute.viewTreeObserver.addOnGlobalLayoutListener(
                        MapWidthListener(activity)
                    )
                }
            }
        }
    }
}
