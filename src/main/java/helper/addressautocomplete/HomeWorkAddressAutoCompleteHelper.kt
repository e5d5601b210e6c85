/*
 * Reuses the default autocomplete behaviour, including the search-length rules and caching, but
 * narrows the favourites section to exactly two entries: home and work. Each is either a saved
 * favourite or an add placeholder.
 */
package helper.addressautocomplete

import address.autocomplete.AddressAutoCompleteItem
import android.content.Context
import app.address2.AddressSuggestionsUseCase
import app.configuration.ConfigurationRepository
import app.favourites.usecase.FetchFavouritesUseCase
import app.favourites2.DomainFavourites
import app.recents.usecase.FetchRecentsUseCase
import com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME
import com.belronex.core.domain.model.favourites.DomainFavouriteType.WORK

/**
 * Passes every dependency straight through to the parent unchanged.
 */
class HomeWorkAddressAutoCompleteHelper(
    context: Context? = null,
    addressRepository: AddressSuggestionsUseCase? = null,
    favouritesRepository: FetchFavouritesUseCase? = null,
    recentsRepository: FetchRecentsUseCase? = null,
    configurationRepository: ConfigurationRepository
) : DefaultAddressAutoCompleteHelper(
    context,
    addressRepository,
    favouritesRepository,
    recentsRepository,
    configurationRepository
) {

    /**
     * Unlike the parent, adds no header, no custom favourites and no add-custom entry, so the list
     * always starts with home then work, followed by any recents.
     */
    override fun buildFavouriteItems(
        favourites: DomainFavourites?
    ): List<AddressAutoCompleteItem> {
        return mutableListOf<AddressAutoCompleteItem>().apply {
            // Add explicit home and work
            add(toFavouriteItem(favourites?.home, HOME))
            add(toFavouriteItem(favourites?.work, WORK))
        }
    }
}
