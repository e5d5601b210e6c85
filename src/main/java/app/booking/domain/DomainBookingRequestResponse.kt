/*
 * Booking request result: the id, whether payment confirmation is needed, and an optional
 * authorization secret.
 */
package app.booking.domain

data class DomainBookingRequestResponse(
    val bookingId: String,
    val isPaymentConfirmationRequired: Boolean,
    val paymentAuthorizationSecret: String?
)
