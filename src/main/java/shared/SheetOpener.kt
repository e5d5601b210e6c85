package shared

import androidx.lifecycle.Observer
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel.SheetState

/** Where the pickup sheet comes to rest is the booking screen's sheet state ([variant] 1: the pickup sheet). */
class SheetOpener(private val fragment: PickupAddressFragment, val variant: Int) : Observer<SheetState?> {
    override fun onChanged(value: SheetState?) {
        fragment.mainViewModel.setBottomSheetState(value == SheetState.BOTTOMSHEET_EXTENDED)
    }
}
