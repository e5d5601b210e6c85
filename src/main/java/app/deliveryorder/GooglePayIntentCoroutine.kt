/*
 * Suspending payment step that passes the payment token to bookingStore. On success it selects the
 * returned payment method and then requests the delivery. On error it posts a generic error dialog
 * event.
 */
package app.deliveryorder

import app.dialog.events.GenericDialogErrorEvent
import app.core.Event
import app.parcel.PaymentMethod2
import app.result.Result

class GooglePayIntentCoroutine(
    private val viewModel: DeliveryOrderViewModel,
    private val paymentToken: String,
) {
    suspend fun invokeSuspend() {
        when (val result = viewModel.bookingStore(paymentToken)) {
            is Result.SuccessResult -> {
                // result.data is cast unchecked to PaymentMethod2, and the selection is made
                // before requestDelivery is called.
                viewModel.paymentMethodUseCase.selectPaymentMethod(result.data as PaymentMethod2)
                viewModel.requestDelivery()
            }
            is Result.ErrorResult -> {
                // There is no retry; the failure reaches the UI only through messageEvents.
                viewModel.messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
