/*
 * Records an analytics event for a chosen favourite, picking the event by the favourite's type.
 */
package app.address.search

import analytics.events2.FavouriteAddressSelectedPickupDestinationEvent
import analytics.events2.FavouriteHomeSelectedPickupDestinationEvent
import analytics.events2.FavouriteWorkSelectedPickupDestinationEvent
import address.autocomplete.AddressAutoCompleteFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType.CUSTOM
import com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME
import com.belronex.core.domain.model.favourites.DomainFavouriteType.WORK

internal suspend fun favouriteSelectedCoroutine(selectedFavourite: AddressAutoCompleteFavourite, viewModel: DestinationViewModel) {
    // HOME and WORK each get their own event, and CUSTOM gets the generic favourite-address event.
    // Only the type is reflected, never the address.
    when (selectedFavourite.favourite.type) {
        HOME -> viewModel.resourceProvider.track(FavouriteHomeSelectedPickupDestinationEvent)
        WORK -> viewModel.resourceProvider.track(FavouriteWorkSelectedPickupDestinationEvent)
        CUSTOM -> viewModel.resourceProvider.track(FavouriteAddressSelectedPickupDestinationEvent)
    }
}
