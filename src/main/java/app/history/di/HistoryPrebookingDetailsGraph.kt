package app.history.di

import app.booking.offer.createFetchFareUseCaseImpl
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.history.HistoryPrebookingDetailsViewModel
import app.injection.AppComponent
import app.locale2.LoadBookingUseCase

/**
 * The prebooking details view model as HistoryEditModule makes it: the booking loaded by id from
 * the booking repository and its fare from the fare service. Leaving the screen goes back in the
 * history's navigation, closing the history when the details were its first screen. The edit move
 * is the coordinator's showEditBookingScreen (the module's goToHistoryEditPrebooking); the
 * add-to-calendar move is the coordinator's mapEventToResult (the module's addToCalendar reference).
 */
fun AppComponent.createHistoryPrebookingDetailsViewModel(fragment: Fragment): HistoryPrebookingDetailsViewModel {
    val fares = createFetchFareUseCaseImpl()
    val back: suspend () -> Unit = {
        fragment.activity?.runOnUiThread {
            if (!NavHostFragment.findNavController(fragment).navigateUp()) fragment.activity?.finish()
        }
    }
    return HistoryPrebookingDetailsViewModel(
        application(),
        LongDateFormatter(),
        ShortTimeFormatter(),
        AppComponent.createFareDisplayFormatter(this),
        createCurrentBookingHolder(),
        createHistoryCoordinator()::showEditBookingScreen,
        createHistoryCoordinator()::mapEventToResult,
        back,
        LoadBookingUseCase(createBookingRepository()),
        fares,
        createAnalyticsTracker(),
        configurationRepositoryProvider.get(),
    )
}
