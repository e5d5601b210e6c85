package payment2

/**
 * Both fields may be null, so callers must check them before use.
 */
data class DomainStripeEphemeralKey(val customerId: String? = null, val ephemeralKeySecret: String? = null)

/** The key under the name its mapper gives it. */
typealias EphemeralKey = DomainStripeEphemeralKey
