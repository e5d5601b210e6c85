package app.history.di

import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ResourceDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import booking2.SelectionViewModel
import descriptors.scope.FutureScope
import descriptors.scope.PackageScope
import historylist.page.HistoryListActiveBookingsViewModel
import historylist.page.HistoryListBookingsViewModel
import historylist.page.UpcomingBookingsViewModel
import queue.IntMinHeap

/**
 * The history list's view model as ReceiptModule makes it, over its three pages as
 * PrebookingHistoryModule, HistoryDetailsModule and HistoryModule make them: each page's moves go
 * to the history coordinator (goToHistoryDetails is its navigateToBookingDetails,
 * goToHistoryPrebookingDetails its navigateToEditPrebooking, as the graph's references call them;
 * the graph's "end", which no reference names a member for, is closeScreen).
 */
internal fun AppComponent.createSelectionViewModel(): SelectionViewModel {
    val app = application()
    val coordinator = createHistoryCoordinator()
    val analytics = createAnalyticsTracker()
    val configuration = configurationRepositoryProvider.get()
    val recent = HistoryListBookingsViewModel(app, IntMinHeap(createHistoryNetworkDataSource()), LongDateFormatter(),
        ShortTimeFormatter(), CurrencyAmountFormatter(app), ScopesStorageFactory, coordinator::navigateToBookingDetails,
        coordinator::navigateToEditPrebooking, coordinator::goToElnoVia, analytics, configuration, coordinator::closeScreen)
    val upcoming = UpcomingBookingsViewModel(app, FutureScope(createHistoryNetworkDataSource()), LongDateFormatter(),
        ShortTimeFormatter(), CurrencyAmountFormatter(app), ScopesStorageFactory, coordinator::navigateToBookingDetails,
        coordinator::navigateToEditPrebooking, coordinator::goToElnoVia, analytics, configuration, coordinator::closeScreen)
    val active = HistoryListActiveBookingsViewModel(app, PackageScope(createHistoryNetworkDataSource(), 0),
        ResourceDateFormatter(app), ShortTimeFormatter(), CurrencyAmountFormatter(app), ScopesStorageFactory, configuration,
        coordinator::navigateToBookingDetails, coordinator::navigateToEditPrebooking, coordinator::goToElnoVia,
        coordinator::closeScreen, analytics)
    return SelectionViewModel(app, recent, upcoming, active, coordinator::closeScreen)
}
