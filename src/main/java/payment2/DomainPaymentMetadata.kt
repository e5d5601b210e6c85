/*
 * Holds an optional pre-auth amount and statement descriptor, null by default.
 */
package payment2

data class DomainPaymentMetadata(val preAuthAmount: Double? = null, val bankStatementDescriptor: String? = null)
