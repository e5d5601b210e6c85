/*
 * Subclasses FavouritesViewModel for the manage-favourites flow, passing the application, the
 * provider and the onFavouriteSelected callback straight through. All behaviour comes from the
 * parent.
 */
package app.favourites.inject

import android.app.Application
import app.navigation5.NavigationParamsProvider
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.flow.FavouriteActionType
import favourites.flow.FavouritesViewModel

class ManageFavouritesViewModelFactory(
  application: Application,
  provider: NavigationParamsProvider,
  onFavouriteSelected: (DomainFavourite, FavouriteActionType) -> Unit
) : FavouritesViewModel(application, provider, onFavouriteSelected)
