package historylist.page

import domain.usecase.analytics.Analytics
import analytics.events.BookingHistoryActiveViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.callbacks.FavouriteOrStringHandler
import app.booking.callbacks.PairingSessionHandler
import app.booking.callbacks.TypeOrQueryHandler
import app.configuration.ConfigurationRepository
import app.coupon.ApplyCodeReference
import app.coupon.model.EmptyModel
import app.favourites.CurrencyAmountFormatter
import app.favourites.ResourceDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import descriptors.scope.PackageScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.resolveString as getString
import app.resources.formatString as getString

/**
 * Active-bookings page of the history list: forwards its dependencies to HistoryListPageViewModel
 * and supplies only the empty-state model and analytics tracking.
 */
class HistoryListActiveBookingsViewModel(
    application: Application,
    packageScope: PackageScope,
    resourceDateFormatter: ResourceDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    scopesStorageFactory: ScopesStorageFactory,
    configurationRepository: ConfigurationRepository,
    favouriteOrStringHandler: FavouriteOrStringHandler,
    typeOrQueryHandler: TypeOrQueryHandler,
    pairingSessionHandler: PairingSessionHandler,
    applyCodeReference: ApplyCodeReference,
    private val historyUseCase: Analytics,
) : HistoryListPageViewModel(
    application,
    packageScope,
    currencyAmountFormatter,
    scopesStorageFactory,
    resourceDateFormatter,
    shortTimeFormatter,
    configurationRepository,
    favouriteOrStringHandler,
    typeOrQueryHandler,
    pairingSessionHandler,
    applyCodeReference
) {
    // Public state
    override val state: MutableLiveData<EmptyModel?> = MutableLiveData<EmptyModel?>().apply {
        // Starts in the empty state with the active-bookings message, so the page shows it until
        // the shared fetch posts another state.
        value = EmptyModel(
            logoRes = R.drawable.historylist_empty,
            message = getString(
                R.string.bookings_list_empty
            )
        )
    }

    /**
     * Each refresh sends one analytics event, so repeated refreshes record repeated views.
     */
    override fun refresh() {
        // Tracks the active bookings viewed event on each refresh
        viewModelScope.launch(Dispatchers.IO) {
            // Tracking runs on the IO dispatcher and is tied to viewModelScope, so it is cancelled
            // if the view model is cleared first.
            historyUseCase.track(BookingHistoryActiveViewedEvent)
        }
    }

    // Methods
    override fun trackOnItemSelected() {
        // No tracking on item selection for active bookings
    }
}
