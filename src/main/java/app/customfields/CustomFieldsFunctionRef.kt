package app.customfields

import androidx.lifecycle.viewModelScope
import app.checkout.PairingFinalizationViewModelImpl
import app.prebooking.EditPrebookingViewModel
import app.navigation2.BookingScreen
import customfields.CustomFieldsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind = 0: onCustomFieldNextClick
// kind = 1: showVehicleSheet (the edit's no-coverage tracking, trackNoCoverageErrorShown)
// kind = 2: onPause
// any other kind: clear the booking request and open the payment selector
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
                (receiver as EditPrebookingViewModel).trackNoCoverageErrorShown()
            }
            2 -> {
                (receiver as BookingScreen).onPause()
            }
            else -> {
                val impl = receiver as PairingFinalizationViewModelImpl
                // Cleared before the payment selector opens (the view model's goToPaymentSelector).
                impl.pendingJob = null
                impl.onPaymentClicked()
            }
        }
    }
}
