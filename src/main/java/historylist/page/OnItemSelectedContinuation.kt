/*
 * Routes a tapped booking. Active bookings go to bookingItemSelectedHandler on the IO dispatcher
 * and past ones to onInactiveBookingSelected. The rest, when they have a pickup time, go to
 * payment handling or booking selection.
 */
package historylist.page

import app.booking.domain.Booking
import app.booking.domain.isActive
import app.booking.domain.isCompleted
import app.booking.domain.isTerminalState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun HistoryListPageViewModel.onItemSelected(booking: Booking) {
    when {
        booking.isActive() -> {
            viewModelScope.launch(Dispatchers.IO) { bookingItemSelectedHandler(booking) }
        }

        // Statuses at ordinals 9 and 11 also count as past bookings
        booking.isCompleted() || booking.status?.isTerminalState() == true || booking.status?.ordinal == 9 || booking.status?.ordinal == 11 -> {
            onInactiveBookingSelected(booking)
        }

        else -> {
            // A booking without a pickup time falls through with no action.
            booking.pickupTime?.let { bookingCreationDate ->
                if (!booking.isCompleted()) {
                    // Payment authorization takes precedence, and onPaymentRequired receives no
                    // booking.
                    if (booking.requiresPaymentAuthorization == true) {
                        onPaymentRequired()
                    } else {
                        onBookingSelected(booking)
                    }
                }
            }
        }
    }
}
