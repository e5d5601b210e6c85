package historylist.page

import domain.usecase.analytics.Analytics
import analytics.events.BookingHistoryBookingSelectedEvent
import analytics.events.BookingHistoryViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.domain.Booking2
import app.configuration.ConfigurationRepository
import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import queue.IntMinHeap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.resolveString as getString
import app.resources.formatString as getString
import app.coupon.model.EmptyModel

/**
 * Booking-history page: same shared list logic as the active page, but with a long date formatter
 * and tracking on both showing and item selection.
 */
class HistoryListBookingsViewModel internal constructor(
    application: Application,
    intMinHeap: IntMinHeap,
    longDateFormatter: LongDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    scopesStorageFactory: ScopesStorageFactory,
    bookingStepAdapter: (Booking2) -> Unit,
    pairingInfoSelectionCallback: (Booking2) -> Unit,
    tripPairAdapter: suspend (Booking2) -> Unit,
    historyUseCase: Analytics,
    configurationRepository: ConfigurationRepository,
    userProfileActionReference: () -> Unit
) :
    HistoryListPageViewModel(
        application,
        intMinHeap,
        currencyAmountFormatter,
        scopesStorageFactory,
        longDateFormatter,
        shortTimeFormatter,
        configurationRepository,
        bookingStepAdapter,
        pairingInfoSelectionCallback,
        tripPairAdapter,
        userProfileActionReference
    ) {
    /**
     * Kept as a private property because onResume and onItemSelected use it after
     * construction.
     */
    private val historyUseCase: Analytics = historyUseCase

    // Public state

    private val state = MutableLiveData<EmptyModel>().apply {
        // Initial empty state uses the history-specific message, differing from the active page
        // only in its string.
        value = EmptyModel(
            R.drawable.historylist_empty,
            getString(
                R.string.history_list_empty
            )
        )
    }

    override fun getState() = state

    // Methods
    override fun onResume() {
        // Tracks the history viewed event each time the page is shown
        viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.track(BookingHistoryViewedEvent)
        }
    }

    /**
     * Unlike the active page, selecting an item here records an analytics event, launched off the
     * main thread.
     */
    override fun onItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.track(BookingHistoryBookingSelectedEvent)
        }
    }
}
