package app.domain.address

/**
 * Mutable suggestion list with a free-form, nullable source label.
 */
data class DomainAddressList(
    val suggestions: ArrayList<DomainAddressSuggestion>,
    val source: String?,
)
