package app.presentation.tip

import app.parcel.GooglePayMethod
import app.result.ErrorResult
import app.result.SuccessResult
import app.dialog.events.GenericDialogErrorEvent
import app.core.Event

/**
 * The intent's payment data goes to the service, which makes it a payment method.
 */
internal suspend fun BookingPaymentViewModel.requestGooglePayPaymentMethodFromIntent(intentData: String) {
    // Success data is cast to GooglePayMethod, so any other type throws; an error shows a generic
    // dialog instead.
    when (val result = paymentService(intentData)) {
        is SuccessResult -> submitPayment(result.data as GooglePayMethod)
        is ErrorResult -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
    }
}
