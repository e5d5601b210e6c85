/*
 * Runs several rules in list order and reports the first non-Empty RequestState, so earlier rules
 * win over later ones.
 */
package app.domain.bookingvalidation

import app.booking.domain.Booking2
import flightinfo.RequestState

class CompositeBookingValidationRule(
    private val rules: List<BookingValidationRule>
) : BookingValidationRule {
    override suspend fun shouldRequest(booking: Booking2): RequestState {
        // An empty rule list skips the loop and returns Empty.
        for (rule in rules) {
            val result = rule.shouldRequest(booking)
            if (result != RequestState.Empty) {
                // Stop and return the first non-Empty result
                return result
            }
        }
        // All rules returned Empty
        return RequestState.Empty
    }
}
