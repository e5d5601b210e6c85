/*
 * Maps an item id to its favourite and forwards it to the view model's optional favourite-selected
 * listener.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteFavourite
import com.belronex.core.domain.model.favourites.DomainFavourite

internal class SearchAddressFavouriteRef(
    private val viewModel: AddressSearchViewModel,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val item = viewModel.findItemById(p1)
        // Unknown ids and items that are not favourites are ignored.
        if (item != null && item is AddressAutoCompleteFavourite) {
            viewModel.onFavouriteSelected?.invoke(item.favourite)
        }
    }
}
