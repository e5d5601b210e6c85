/*
 * Holds back a booking that has no payment method by returning Loading; a booking with any payment
 * method gets Empty.
 */
package app.domain.bookingvalidation

import app.booking.domain.Booking2
import flightinfo.RequestState

class PaymentMethodMissingRule : BookingValidationRule {
    override suspend fun shouldRequest(booking: Booking2): RequestState =
        if (booking.paymentMethod == null) {
            RequestState.Loading
        } else {
            RequestState.Empty
        }
}
