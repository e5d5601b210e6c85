package app.history.di

import app.booking.historydetails.HistoryDetailsViewModel
import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import app.favourites.SuffixFormatter
import app.injection.AppComponent
import context.ContextProviderHolder
import history.details.FetchHistoryDetailsUseCaseImpl

/**
 * A past ride's details view model as PaymentProviders makes it: the booking's history details
 * from the history service, the fees action to the coordinator's showPricingDetails (the module's
 * goToRalviVio). Leaving the screen (the module's onBackFromHistoryDetails, which the coordinator
 * lacks) goes back in the history's navigation, as the prebooking details do.
 */
fun AppComponent.createHistoryDetailsViewModel(): HistoryDetailsViewModel {
    val app = application()
    val coordinator = createHistoryCoordinator()
    // The view model lives in the activity's store, past the fragment it was made for, so leaving
    // goes through the current activity's history navigation.
    val back: () -> Unit = {
        contextProvider.get().getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { if (coordinator.getNavController()?.navigateUp() != true) activity.finish() }
        }
    }
    return HistoryDetailsViewModel(
        app, FetchHistoryDetailsUseCaseImpl(createHistoryNetworkDataSource()), CurrencyAmountFormatter(app),
        createAnalyticsTracker(), ScopesStorageFactory, SuffixFormatter(app), LongDateFormatter(), ShortTimeFormatter(),
        ContextProviderHolder(contextProvider.get()), configurationRepositoryProvider.get(),
        coordinator::showPricingDetails, back,
    )
}
