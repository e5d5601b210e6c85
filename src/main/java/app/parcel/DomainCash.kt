package app.parcel

 /**
  * Uses the shared cash id by default.
  */
 data class DomainCash(
    override val id: String = CASH_ID,
    override val canUseForBooking: Boolean = true
) : PaymentMethod2
