/*
 * Holds whether an update is available or deprecated, plus an optional store link.
 */
package app.domain.update

data class DomainUpdate(
    val isAvailable: Boolean,
    val isDeprecated: Boolean,
    val storeUrl: String?
)
