package app.parcel

 /**
  * Uses the shared Apple Pay id by default.
  */
 data class DomainApplePay(
    override val id: String = APPLE_PAY_ID,
    override val canUseForBooking: Boolean = true
) : PaymentMethod2

/** Apple Pay under the name its callers give it. */
typealias ApplePayMethod = DomainApplePay
