package app.history.di

import app.booking.historydetails.HistoryDetailsViewModel
import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import app.favourites.SuffixFormatter
import app.injection.AppComponent
import androidx.lifecycle.SavedStateHandle
import modules.RouteViewModelProviders
import context.ContextProviderHolder
import history.details.FetchHistoryDetailsUseCaseImpl

/**
 * A past ride's details view model, as RouteViewModelProviders makes it for the activity component
 * (the fees to the coordinator's showPricingDetails, the way back its showFeedback, as PaymentProviders
 * binds them): the booking's history details from the history service.
 */
fun AppComponent.createHistoryDetailsViewModel(): HistoryDetailsViewModel {
    val app = application()
    return RouteViewModelProviders.provideRouteViewModel(SavedStateHandle(), app, createHistoryCoordinator(),
        FetchHistoryDetailsUseCaseImpl(createHistoryNetworkDataSource()), CurrencyAmountFormatter(app), createAnalyticsTracker(),
        ScopesStorageFactory, SuffixFormatter(app), LongDateFormatter(), ShortTimeFormatter(),
        ContextProviderHolder(contextProvider.get()), configurationRepositoryProvider.get())
}
