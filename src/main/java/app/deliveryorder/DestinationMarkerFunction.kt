/*
 * Callable with three behaviours chosen by variant. Variant 0 records the prebook dialog-viewed
 * event through the delivery view model's navigator. Variant 1 handles a destination marker tap on
 * a booking view model, and any other value shows loading on an onboarding coordinator. The
 * receiver is cast per case, so a mismatch fails only at invoke time.
 */
package app.deliveryorder

import androidx.lifecycle.viewModelScope
import analytics.events2.Prebook7DaysDialogViewedDeliveryFormEvent
import app.core.Event
import app.ui.common.trackAsync
import app.booking.map.onDestinationMarkerClicked
import navigation.onboarding.OnboardingFlowCoordinator
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import app.fields.CurrentLocationFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationMarkerFunction(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {
    /**
     * Binds a booking view model to variant 1, so instances built here always take the marker
     * branch.
     */
    constructor(viewModel: BookingViewModel) : this(viewModel as Any, 1)

    override fun invoke() {
        when (variant) {
            0 ->
                with(receiver as DeliveryOrderViewModel) {
                    trackAsync(navigator, Prebook7DaysDialogViewedDeliveryFormEvent)
                }
            1 -> {
                val viewModel = receiver as BookingViewModel
                // The click handler is launched on the IO dispatcher in the view model's scope and
                // is not awaited, so the event on the next line may be posted before it finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onDestinationMarkerClicked() }
                // postValue may be called from any thread and hands the Event-wrapped marker
                // selection to observers later on the main thread.
                viewModel.driverLiveData.postValue(Event(BookingActivityEvent.OnMarkerSelectedEvent(CurrentLocationFieldType)))
            }
            else -> (receiver as OnboardingFlowCoordinator).showLoading()
        }
    }
}
