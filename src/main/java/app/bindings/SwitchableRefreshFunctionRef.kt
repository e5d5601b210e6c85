/*
 * Selects by variant: 0 closes FavouritesScreen, 1 sends OfferViewModel's booking request, and any
 * other value launches DestinationAddressSetAction in EditPrebookingViewModel's scope.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.booking.offer.OfferViewModel
import app.navigation2.FavouritesScreen
import app.prebooking.DestinationAddressSetAction
import app.prebooking.EditPrebookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchableRefreshFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as FavouritesScreen).onClose()

            1 -> (receiver as OfferViewModel).sendBookingRequest()

            else -> (receiver as EditPrebookingViewModel).viewModelScope.launch(Dispatchers.IO) {
                // Runs on Dispatchers.IO inside viewModelScope, so invoke returns without waiting
                // and the action is cancelled along with the view model.
                DestinationAddressSetAction(receiver).invoke()
            }
        }
    }
}
