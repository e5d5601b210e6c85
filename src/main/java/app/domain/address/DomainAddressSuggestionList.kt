/*
 * Suggestions plus their source, defaulting to an empty list and no source.
 */
package app.domain.address

data class DomainAddressSuggestionList(
    val suggestions: List<DomainAddressSuggestion> = emptyList(),
    val source: AddressSource? = null,
)
