/*
 * Returns Loading for a booking paid by a card that is not valid, and Empty otherwise.
 */
package app.domain.bookingvalidation

import app.booking.domain.Booking2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import flightinfo.RequestState

class CardValidationRule : BookingValidationRule {
    override suspend fun shouldRequest(booking: Booking2): RequestState =
        if (booking.paymentMethod.let { it is DomainCard && !it.isValid })
            RequestState.Loading else RequestState.Empty
}
