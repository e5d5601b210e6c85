/*
 * Callable that stops the delivery order view model for variant 0 and launches the
 * location-disabled handler on a booking view model for variant 1. Any other value finishes a
 * PaymentMethodView.
 */
package app.deliveryorder

import androidx.lifecycle.viewModelScope
import app.navigation.PaymentMethodView
import app.booking.map.onLocationDisabledAction
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnLocationDisabledFunction(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {
    /**
     * Fixes variant 1. The other variants need the primary constructor with a receiver of the
     * matching type.
     */
    constructor(viewModel: BookingViewModel) : this(viewModel as Any, 1)

    override fun invoke() {
        when (variant) {
            0 -> (receiver as DeliveryOrderViewModel).onStop()
            1 -> {
                val viewModel = receiver as BookingViewModel
                // Launched on IO in viewModelScope and not awaited.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onLocationDisabledAction() }
            }
            else -> (receiver as PaymentMethodView).finish()
        }
    }
}
