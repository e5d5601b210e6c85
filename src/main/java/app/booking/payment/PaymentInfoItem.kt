package app.booking.payment

/**
 * A note shown under a booking's fare lines in its payment details.
 */
data class PaymentInfoItem(val text: String)
