package app.bindings

import androidx.lifecycle.viewModelScope
import app.checkout.onBookingRequestError
import app.checkout.PairingFinalizationViewModelImpl
import app.navigation2.BookingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Variant 0 expects a BookingScreen; any other value expects PairingFinalizationViewModelImpl.
 */
class SwitchableResetFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as BookingScreen).onCancel()

            else -> {
                (receiver as PairingFinalizationViewModelImpl).onPaymentClicked()
                // The payment selector opens before the booking request's error move is launched
                // (clearBookingState is the view model's goToPaymentSelector).
                receiver.viewModelScope.launch(Dispatchers.IO) {
                    receiver.onBookingRequestError()
                }
            }
        }
    }
}
