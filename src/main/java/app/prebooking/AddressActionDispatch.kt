/*
 * Builds a no-argument callback from a type code and a receiver; running it casts the receiver to
 * the type that code expects, so a mismatched receiver throws ClassCastException. Code 0 turns the
 * view model's booking into a calendar event and picks the next screen from the result. Code 1
 * dismisses a payment screen, and any other code starts a background refresh.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import calendar.CalendarEvent
import app.history.HistoryPrebookingPaymentViewModel
import app.navigation2.PaymentScreen
import ui.StringResolver
import app.result.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressActionDispatch(val `$type`: Int, val receiver: Any) : () -> Unit {
    override fun invoke() {
        when(`$type`) {
            0 -> {
                val receiver = receiver as PreBookingViewModel
                receiver.openCalendar()
                val title = StringResolver.resolve(
                    receiver,
                    2131951662,
                    receiver.bookingDetails?.pickupAddress?.description ?: ""
                )
                val message = StringResolver.resolve(
                    receiver,
                    2131951661,
                    receiver.bookingDetails?.destinationAddress?.description ?: "", receiver.bookingDetails?.pickupAddress?.description ?: ""
                )
                val bookingDetails = receiver.bookingDetails
                val summary = CalendarEvent(time = bookingDetails?.pickupTime, title = title, description = message, address = bookingDetails?.destinationAddress)
                // The calendar outcome picks the route: Empty continues to the payment screen, and
                // Failure goes back to the edit screen.
                when(receiver.calendarAction(summary)) {
                    is Outcome.Empty -> receiver.openPaymentScreen()
                    is Outcome.Failure -> receiver.openEditScreen()
                }
            }
            1 -> (receiver as PaymentScreen).dismiss()
            else -> {
                val receiver = receiver as HistoryPrebookingPaymentViewModel
                // The refresh runs on the IO dispatcher inside the view model's scope, so clearing
                // that view model cancels it.
                receiver.viewModelScope.launch(Dispatchers.IO) { DateSelectedRefresh(receiver)() }
            }
        }
    }

}
