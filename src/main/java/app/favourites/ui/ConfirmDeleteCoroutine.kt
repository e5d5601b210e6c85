/*
 * Builds the suspend block run when deletion of a favourite is confirmed. It posts loading as
 * true, tracks a confirm event chosen by the favourite's type, then awaits the delete use case. An
 * Empty outcome clears loadJob and calls onResume. A Failure sets view state 0 and posts the
 * default retry message event.
 */
package app.favourites.ui

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.core.Event
import app.dialog.events.DefaultRetryEvent
import analytics.events.FavouriteEditAddressDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditHomeDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditWorkDeleteConfirmSelectedEvent
import kotlinx.coroutines.CoroutineScope
import app.result.Outcome
import analytics.AnalyticsEvent

fun onConfirmDeleteBlock(
    viewModel: FavouritesListViewModel,
    favourite: DomainFavourite
): suspend CoroutineScope.() -> Unit = {
    viewModel.loadingState.postValue(true)
    val event: AnalyticsEvent = when (favourite.type) {
        // HOME and WORK have their own events; every other type shares the address event.
        DomainFavouriteType.HOME -> FavouriteEditHomeDeleteConfirmSelectedEvent
        DomainFavouriteType.WORK -> FavouriteEditWorkDeleteConfirmSelectedEvent
        else -> FavouriteEditAddressDeleteConfirmSelectedEvent
    }
    viewModel.analyticsService.track(event)
    when (viewModel.deleteFavouriteUseCase.deleteFavourite(favourite)) {
        is Outcome.Empty -> {
            // loadJob is cleared before onResume runs, so onResume sees no recorded job.
            viewModel.loadJob = null
            viewModel.onResume()
        }

        is Outcome.Failure -> {
            // Loading was posted as true above; this branch sets view state 0 before posting the
            // retry event.
            viewModel.setViewState(0)
            viewModel.messageEvents.postValue(Event(DefaultRetryEvent.defaultInstance))
        }
    }
}
