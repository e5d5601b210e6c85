package pickup

import androidx.lifecycle.Observer
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** A failed pickup sheet stops loading: its loading dialog closes. */
class ErrorObserver(private val fragment: PickupAddressFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) fragment.loadingDialog.dialog?.dismiss()
    }
}
