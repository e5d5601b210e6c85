/*
 * Optional code, price and display name for a domain attribute, all null by default.
 */
package app.domain

data class DomainAttributeExtra(
    val code: String? = null,
    val price: Double? = null,
    val displayName: String? = null,
)
