package favouriteslist

import app.favourites.ui.FetchFavouritesCoroutine
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

/**
 * Loads the saved favourites into the list's view model and builds its rows from them.
 */
suspend fun fetchFavourites(viewModel: FavouritesListViewModel) {
    FetchFavouritesCoroutine(viewModel)()
    viewModel.buildRows()
}
