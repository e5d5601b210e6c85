/*
 * Builds a suspend block that, once launched, only tracks CreateFavouriteSelectedEvent through the
 * given view model's analytics service.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import analytics.events.CreateFavouriteSelectedEvent
import kotlinx.coroutines.CoroutineScope

fun onAddFavouriteSelectedBlock(viewModel: FavouritesListViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.analyticsService.track(CreateFavouriteSelectedEvent)
}
