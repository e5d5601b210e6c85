/*
 * Autocomplete row that offers to add a favourite of the given type; its id defaults to null.
 */
package address.autocomplete

import com.belronex.core.domain.model.favourites.DomainFavouriteType

data class AddressAutoCompleteAddFavourite(
    override val id: String? = null,
    val type: DomainFavouriteType,
) : AddressAutoCompleteItem
