/*
 * Subclasses FavouritesViewModel, passing the application, the navigation params provider and the
 * onFavouriteSelected callback straight through. It adds no members, so all behaviour comes from
 * the parent.
 */
package app.favourites.inject

import android.app.Application
import app.navigation5.NavigationParamsProvider
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.flow.FavouriteActionType
import favourites.flow.FavouritesViewModel

class FavouriteActionsViewModelFactory(
  application: Application,
  provider: NavigationParamsProvider,
  onFavouriteSelected: (DomainFavourite, FavouriteActionType) -> Unit
) : FavouritesViewModel(application, provider, onFavouriteSelected)
