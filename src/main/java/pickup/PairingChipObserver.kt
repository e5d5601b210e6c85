package pickup

import androidx.lifecycle.Observer
import app.coupon.model.ChipModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The pairing chip shows or goes: the booking sheet's content changed its height. */
class PairingChipObserver(private val fragment: PickupAddressFragment) : Observer<ChipModel?> {
    override fun onChanged(value: ChipModel?) {
        fragment.mainViewModel.onBottomSheetResized()
    }
}
