/*
 * Applies a newly chosen payment method to the in-memory booking, after first clearing the payment
 * method in the UI state. A result that needs further action routes to payment authorization. A
 * confirmed booking resumes polling, and any other result shows a generic error dialog and still
 * resumes polling.
 */
package driverdetails

import app.booking.domain.Booking
import booking.result.BookingResult
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import kotlinx.coroutines.flow.update
import app.parcel.PaymentMethod

suspend fun DriverDetailsViewModel.paymentMethodChanged(
    booking: Booking,
    paymentMethod: PaymentMethod,
) {
    uiState.update { currentState ->
        currentState.copy(paymentMethod = null)
    }
    when (val result = pricingRepository.updatePaymentMethodInMemoryBooking(booking, paymentMethod)) {
        is BookingResult.BookingPaymentRequiresActionError -> {
            // When the payment needs further action, the authorization secret the update gave and
            // the booking's payment method go to the payment authorization.
            goToPaymentAuthorization(result.booking?.paymentAuthorizationSecret.orEmpty(), result.booking?.paymentMethod?.id.orEmpty())
            // Cleared again after navigating, so the state holds no payment method during
            // authorization.
            uiState.update { currentState ->
                currentState.copy(paymentMethod = null)
            }
        }
        is BookingResult.BookingConfirmed -> startPolling()
        else -> {
            messageEvents.postValue(Event(GenericDialogErrorEvent()))
            startPolling()
        }
    }
}
