/*
 * Autocomplete row that wraps a saved favourite under a required, non-null id.
 */
package address.autocomplete

import com.belronex.core.domain.model.favourites.DomainFavourite

data class AddressAutoCompleteFavourite(
    override val id: String,
    val favourite: DomainFavourite,
) : AddressAutoCompleteItem
