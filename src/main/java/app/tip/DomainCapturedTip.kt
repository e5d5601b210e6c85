/*
 * Captured tip amount and currency, both optional and null by default.
 */
package app.tip

data class DomainCapturedTip(
    val amount: Double? = null,
    val currency: String? = null
)
