package app.bindings

import androidx.lifecycle.viewModelScope
import app.history.HistoryPrebookingPaymentViewModel
import app.navigation2.PaymentScreen
import app.prebooking.FlightInfoUpdatedRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Variant 0 expects a PaymentScreen; any other value expects the history prebooking payment view
 * model.
 */
private class SwitchableLoadFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as PaymentScreen).onCancel()

            else -> (receiver as HistoryPrebookingPaymentViewModel).viewModelScope.launch(Dispatchers.IO) {
                FlightInfoUpdatedRefresh(receiver).invoke()
            }
        }
    }
}
