/*
 * Active-bookings page of the booking history. It reuses the shared list logic of
 * HistoryListPageViewModel and supplies its own empty-list model. It sends a viewed analytics
 * event on each resume and does no tracking on item selection.
 */
package historylist.page

import domain.usecase.analytics.Analytics
import analytics.events.BookingHistoryActiveViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.domain.Booking2
import app.configuration.ConfigurationRepository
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
 * Arguments pass positionally to the base constructor, so their order there decides which
 * formatter and handler fill each slot; resourceDateFormatter takes the date-formatter position.
 */
class HistoryListActiveBookingsViewModel internal constructor(
    application: Application,
    packageScope: PackageScope,
    resourceDateFormatter: ResourceDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    scopesStorageFactory: ScopesStorageFactory,
    configurationRepository: ConfigurationRepository,
    favouriteOrStringHandler: (Booking2) -> Unit,
    typeOrQueryHandler: (Booking2) -> Unit,
    pairingSessionHandler: suspend (Booking2) -> Unit,
    applyCodeReference: () -> Unit,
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
    private val state = MutableLiveData<EmptyModel>().apply {
        // The model is built once at construction. getString is the alias of both resolveString
        // and formatString, and Kotlin picks the one that matches a single resource argument.
        value = EmptyModel(
            R.drawable.historylist_empty,
            getString(
                R.string.bookings_list_empty
            )
        )
    }

    /**
     * Returns the same LiveData instance on every call, so all observers share the one empty
     * model.
     */
    override fun getState() = state

    /**
     * Each showing of the page (the history's tab selection resumes it) sends one analytics event,
     * so repeated showings record repeated views.
     */
    override fun onResume() {
        // Tracks the active bookings viewed event each time the page is shown
        viewModelScope.launch(Dispatchers.IO) {
            // Runs in viewModelScope on the IO dispatcher, so the tracking is cancelled if the
            // view model is cleared first.
            historyUseCase.track(BookingHistoryActiveViewedEvent)
        }
    }

    // Methods
    override fun onItemSelected() {
        // No tracking on item selection for active bookings
    }
}
