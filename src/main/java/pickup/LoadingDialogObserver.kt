package pickup

import androidx.lifecycle.Observer
import app.coupon.model.ChipModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The booking screen's location chip: once it goes (the location is settled), the sheet's loading dialog closes. */
class LoadingDialogObserver(private val fragment: PickupAddressFragment) : Observer<ChipModel?> {
    override fun onChanged(value: ChipModel?) {
        if (value == null) fragment.loadingDialog.dialog?.dismiss()
    }
}
