package app.booking.map

import app.ui.callbacks.ActionHandler
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import screen.ScreenViewModel

internal class PickupMarkerClickedReference(private val `$id`: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // `$id` selects which function this reference stands for
        when(`$id`) {
            // Each cast must match the receiver type for its id, or the call throws
            // ClassCastException.
            0 -> (receiver as BookingViewModel).onPickupMarkerClicked()
            1 -> (receiver as ActionHandler).handle()
            else -> (receiver as ScreenViewModel).onAction()
        }
    }
}
