package app.parcel

/**
 * Uses the shared Google Pay id by default.
 */
data class DomainGooglePay(
    override val id: String = GOOGLE_PAY_ID,
    override val canUseForBooking: Boolean = true
) : PaymentMethod2

/** Google Pay under the name its callers give it. */
typealias GooglePayMethod = DomainGooglePay
