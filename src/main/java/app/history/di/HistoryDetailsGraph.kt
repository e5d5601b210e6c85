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
 * goToRalviVio), and leaving the screen the coordinator's showFeedback (the module's
 * onBackFromHistoryDetails, kind 0 of its SwitchableSimpleAction): a pop back to the history's list.
 */
fun AppComponent.createHistoryDetailsViewModel(): HistoryDetailsViewModel {
    val app = application()
    val coordinator = createHistoryCoordinator()
    return HistoryDetailsViewModel(
        app, FetchHistoryDetailsUseCaseImpl(createHistoryNetworkDataSource()), CurrencyAmountFormatter(app),
        createAnalyticsTracker(), ScopesStorageFactory, SuffixFormatter(app), LongDateFormatter(), ShortTimeFormatter(),
        ContextProviderHolder(contextProvider.get()), configurationRepositoryProvider.get(),
        coordinator::showPricingDetails, coordinator::showFeedback,
    )
}
