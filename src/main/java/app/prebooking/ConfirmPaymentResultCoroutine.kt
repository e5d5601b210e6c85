/*
 * Handles the payment-authorization activity result when editing a prebooking. If authorization
 * succeeds and a booking is loaded, it asks the confirmation gateway to update that booking's
 * state and, on success, calls onCancelBooking; a failure at either step posts an error dialog
 * event.
 */
package app.prebooking

import android.content.Intent
import app.booking.domain.DomainBookingConfirmRequest
import app.core.Event
import app.result.Outcome
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE

suspend fun EditPrebookingViewModel.confirmPaymentResultCoroutine(requestCode: Int, data: Intent?) {
    when (val outcome = prebookingPaymentAuthorizationUseCase.handleActivityResult(requestCode, data)) {
        is Outcome.Empty -> {
            val booking = booking ?: return
            // Requires the booking to have an id; a null id throws here.
            val domain = DomainBookingConfirmRequest(booking.id!!)

            when (val result = bookingPriceUseCase.confirmationGateway.updateBookingState(domain, bookingPriceUseCase.languageCode)) {
                is Outcome.Empty -> {
                    onCancelBooking()
                }
                is Outcome.Failure -> {
                    when {
                        // A backend display message is shown when present; otherwise a generic
                        // error dialog is posted.
                        result.error?.displayMessage != null -> messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(result.error)))
                        else -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    }
                }
            }
        }
        is Outcome.Failure -> {
            when {
                outcome.error?.displayMessage != null -> messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(outcome.error)))
                else -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
