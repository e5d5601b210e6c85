/*
 * A no-argument callback that branches on its integer id and casts receiver to the type that case
 * needs: 0 starts onPickupMarkerClicked as a coroutine, 1 calls ActionHandler.handle, and any
 * other id calls ScreenViewModel.onAction.
 */
package app.booking.map

import app.ui.callbacks.ActionHandler
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import screen.ScreenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

internal class PickupMarkerClickedReference(private val `$id`: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // `$id` selects which function this reference stands for
        when(`$id`) {
            // The coroutine runs on the calling thread until it first suspends, and getOrThrow
            // rethrows any failure when it completes.
            0 -> suspend { (receiver as BookingViewModel).onPickupMarkerClicked() }
                .startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
            1 -> (receiver as ActionHandler).handle()
            else -> (receiver as ScreenViewModel).onAction()
        }
    }
}
