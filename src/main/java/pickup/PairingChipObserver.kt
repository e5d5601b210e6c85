package pickup

import androidx.lifecycle.Observer
import app.coupon.model.ChipModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/**
 * The pairing chip shows or goes on the booking screen, in one of the chips the sheet clears as its view goes
 * (`createLocationItem`, which `CreateLocationItemContent` draws); its tap starts the pairing.
 */
class PairingChipObserver(private val fragment: PickupAddressFragment) : Observer<ChipModel?> {
    override fun onChanged(value: ChipModel?) {
        fragment.mainViewModel.createLocationItem.postValue(value)
    }
}
