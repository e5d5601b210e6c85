/*
 * Autocomplete row that wraps a suggested address under a required, non-null id.
 */
package address.autocomplete

import com.belronex.core.domain.model.address.DomainAddress

data class AddressAutoCompleteSuggestion(
    override val id: String,
    val address: DomainAddress,
) : AddressAutoCompleteItem
