/*
 * Builds a suspend block that only tracks which delete option was chosen, picking the event by the
 * favourite's type. HOME and WORK have their own events, and any other type gets the address
 * event. Nothing is deleted here.
 */
package app.favourites.ui

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import analytics.events.FavouriteEditAddressDeleteSelectedEvent
import analytics.events.FavouriteEditHomeDeleteSelectedEvent
import analytics.events.FavouriteEditWorkDeleteSelectedEvent
import kotlinx.coroutines.CoroutineScope
import analytics.AnalyticsEvent

/**
 * The view model is used only for its analytics service.
 */
fun onDeleteSelectedBlock(
    viewModel: FavouritesListViewModel,
    favourite: DomainFavourite
): suspend CoroutineScope.() -> Unit = {
    val event: AnalyticsEvent = when (favourite.type) {
        DomainFavouriteType.HOME -> FavouriteEditHomeDeleteSelectedEvent
        DomainFavouriteType.WORK -> FavouriteEditWorkDeleteSelectedEvent
        else -> FavouriteEditAddressDeleteSelectedEvent
    }
    viewModel.analyticsService.track(event)
}
