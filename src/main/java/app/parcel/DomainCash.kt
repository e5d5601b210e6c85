package app.parcel

 /**
  * Uses the shared cash id by default.
  */
 data class DomainCash(
    override val id: String = CASH_ID,
    override val canUseForBooking: Boolean = true
) : PaymentMethod2

/** Cash under the name its callers give it. */
typealias CashMethod = DomainCash
