package app.customfields

import androidx.lifecycle.viewModelScope
import app.checkout.PairingFinalizationViewModelImpl
import app.prebooking.EditPrebookingViewModel
import app.navigation2.BookingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind = 0: onCustomFieldNextClick
// kind = 1: showVehicleSheet
// kind = 2: onPause
// any other kind: clear the booking state
internal class CustomFieldsFunctionRef(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Each kind casts receiver to its own type; a mismatched receiver throws
                // ClassCastException.
                val viewModel = receiver as CustomFieldsViewModel
                // Runs the save on the IO dispatcher, tied to the view model's lifetime.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.customFieldNextClick()
                }
            }
            1 -> {
                (receiver as EditPrebookingViewModel).showVehicleSheet()
            }
            2 -> {
                (receiver as BookingScreen).onPause()
            }
            else -> {
                val impl = receiver as PairingFinalizationViewModelImpl
                // Cleared before clearBookingState is called.
                impl.pendingJob = null
                impl.clearBookingState.call()
            }
        }
    }
}
