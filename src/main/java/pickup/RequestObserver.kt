package pickup

import androidx.lifecycle.Observer
import app.core.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The pickup sheet's content was laid out anew: the booking screen takes the sheet's new height. */
class RequestObserver(private val fragment: PickupAddressFragment) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        value.consume() ?: return
        fragment.mainViewModel.onBottomSheetResized()
    }
}
