package app.parcel

/**
 * Has no default id, unlike the wallet and cash types; the name and account id may be absent.
 */
data class DomainBusinessSolutionPayment(
    override val id: String,
    override val canUseForBooking: Boolean = true,
    val displayName: String? = null,
    val businessAccountId: String? = null,
) : PaymentMethod2

/** A business solution payment under the name its callers give it. */
typealias BusinessSolutionPaymentMethod = DomainBusinessSolutionPayment
