package shared

import androidx.lifecycle.Observer
import app.core.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent

/** The booking screen's events reach the pickup sheet as they reach the other booking screens ([variant] 1: the pickup sheet). */
class SyncManager(private val fragment: PickupAddressFragment, val variant: Int) : Observer<Event<BookingActivityEvent>> {
    override fun onChanged(value: Event<BookingActivityEvent>) {
        fragment.handleDriverUpdate(value)
    }
}
