package app.parcel

 /**
  * Uses the shared Apple Pay id by default.
  */
 data class DomainApplePay(
    override val id: String = APPLE_PAY_ID,
    override val canUseForBooking: Boolean = true
) : PaymentMethod2
