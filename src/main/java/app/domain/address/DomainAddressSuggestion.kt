/*
 * Ties an address to a string identifier so it can be offered as a suggestion.
 */
package app.domain.address

import com.belronex.core.domain.model.address.DomainAddress

data class DomainAddressSuggestion(
    val id: String,
    val address: DomainAddress,
)
