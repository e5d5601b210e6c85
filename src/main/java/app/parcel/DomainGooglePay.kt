package app.parcel

/**
 * Uses the shared Google Pay id by default.
 */
data class DomainGooglePay(
    override val id: String = GOOGLE_PAY_ID,
    override val canUseForBooking: Boolean = true
) : PaymentMethod2
