/*
 * Callable with two behaviours selected by a private variant. Variant 0 tracks the prebook
 * dialog-viewed event via a delivery order view model, and any other value launches the
 * missing-location-permission handler on a booking view model. Callers choose the variant only
 * through the public constructors.
 */
package app.deliveryorder

import androidx.lifecycle.viewModelScope
import analytics.events2.Prebook7DaysDialogViewedDeliveryFormEvent
import app.ui.common.trackAsync
import app.booking.map.onMissingLocationPermissionAction
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MissingPermissionFunction private constructor(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {
    /**
     * The parameter is typed Any, so a receiver that is not a DeliveryOrderViewModel fails on
     * invoke. An argument statically typed as BookingViewModel resolves to the more specific
     * constructor below.
     */
    constructor(receiver: Any) : this(receiver, 0)

    constructor(viewModel: BookingViewModel) : this(viewModel as Any, 1)

    override fun invoke() {
        when (variant) {
            0 ->
                with(receiver as DeliveryOrderViewModel) {
                    trackAsync(navigator, Prebook7DaysDialogViewedDeliveryFormEvent)
                }
            else -> {
                val viewModel = receiver as BookingViewModel
                // Fire-and-forget on the IO dispatcher within viewModelScope; invoke returns
                // without waiting for the handler.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onMissingLocationPermissionAction() }
            }
        }
    }
}
