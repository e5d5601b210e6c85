package pickup

import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.LocationEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The booking screen's location events show as the pickup sheet's banner. */
class MessageObserver(private val fragment: PickupAddressFragment) : Observer<Event<LocationEvent>> {
    override fun onChanged(value: Event<LocationEvent>) {
        fragment.viewModel.pickupViewModel.showMessage(value.consume() ?: return)
    }
}
