/*
 * Builds delivery info from the UI state and saves it through the pricing use case. On an Empty
 * outcome it starts the delivery request on the IO dispatcher. On a Failure outcome it posts a
 * generic error dialog event.
 */
package app.deliveryorder

import androidx.lifecycle.viewModelScope
import app.booking.domain.DeliveryInfo
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JvmSynthetic
internal suspend fun DeliveryOrderViewModel.prepareAndSendDeliveryRequest() {
    val instructions = uiState.value.name.value
    // No delivery info is sent when there are no instructions
    val deliveryInfo = if (instructions != null) {
        DeliveryInfo(instructions, uiState.value.orderReference.value)
    } else {
        null
    }
    val result = pricingUseCase.save(deliveryInfo)
    // Any outcome other than Empty or Failure falls through with no effect.
    when (result) {
        is Outcome.Empty -> {
            // While loadJob is set, a later call does not launch a second request, and nothing
            // here clears it.
            if (loadJob == null) {
                loadJob = viewModelScope.launch(Dispatchers.IO) { requestDelivery() }
            }
        }

        is Outcome.Failure -> messageEvents.postValue(
            Event(GenericDialogErrorEvent())
        )
    }
}
