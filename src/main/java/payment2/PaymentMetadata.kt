package payment2

/** What the passenger's bank shows of a card payment: the amount held before the ride, and the statement text. */
data class PaymentMetadata(
    val preAuthorizationAmount: Double? = null,
    val bankStatementDescriptor: String? = null,
)
