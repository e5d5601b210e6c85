/*
 * Turns a Google Pay intent token into a payment method through formatter. On success it selects
 * that method and sends the booking. On error it posts a generic error dialog and clears the
 * submitting state.
 */
package app.booking.offer

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Result

internal suspend fun OfferViewModel.requestGooglePayPaymentMethodFromIntent(intentToken: String) {
    val fetchResult = formatter(intentToken)
    when (fetchResult) {
        is Result.SuccessResult -> {
            val data = fetchResult.data
            paymentSelectionUseCase.selectPaymentMethod(data)
            // The booking goes out only after the returned method has been selected.
            sendBookingRequest()
        }
        is Result.ErrorResult -> {
            messageEvents.postValue(Event(GenericDialogErrorEvent()))
            setSubmitting(false)
        }
    }
}
