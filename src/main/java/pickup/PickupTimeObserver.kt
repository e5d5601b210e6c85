package pickup

import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.LocationEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The pickup time banner is asked for again: with no location message pending, the pickup sheet shows it. */
class PickupTimeObserver(private val fragment: PickupAddressFragment) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        value.consume() ?: return
        fragment.viewModel.pickupViewModel.showMessage(LocationEvent.LocationDismissEvent)
    }
}
