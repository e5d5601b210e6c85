package pickup

import androidx.lifecycle.Observer
import app.core.Event
import app.pickup.SectionState
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The pickup sheet's section is shown in its state: the sheet's loading dialog closes. */
class LoadingObserver(private val fragment: PickupAddressFragment) : Observer<Event<SectionState>> {
    override fun onChanged(value: Event<SectionState>) {
        value.consume() ?: return
        fragment.loadingDialog.dialog?.dismiss()
    }
}
