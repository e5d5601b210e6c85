package historylist.page

import domain.usecase.analytics.Analytics
import analytics.events.BookingHistoryBookingSelectedEvent
import analytics.events.BookingHistoryViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.callbacks.BookingStepAdapter
import app.booking.callbacks.TripPairAdapter
import app.configuration.ConfigurationRepository
import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import app.pairing.infoselection.PairingInfoSelectionCallback
import app.profile.UserProfileActionReference
import queue.IntMinHeap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.resolveString as getString
import app.resources.formatString as getString
import app.coupon.model.EmptyModel

/**
 * Booking-history page: same shared list logic as the active page, but with a long date formatter
 * and tracking on both refresh and item selection.
 */
class HistoryListBookingsViewModel(
    application: Application,
    intMinHeap: IntMinHeap,
    longDateFormatter: LongDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    scopesStorageFactory: ScopesStorageFactory,
    bookingStepAdapter: BookingStepAdapter,
    pairingInfoSelectionCallback: PairingInfoSelectionCallback,
    tripPairAdapter: TripPairAdapter,
    historyUseCase: Analytics,
    configurationRepository: ConfigurationRepository,
    userProfileActionReference: UserProfileActionReference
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
     * Kept as a private property because refresh and trackOnItemSelected use it after
     * construction.
     */
    private val historyUseCase: Analytics = historyUseCase

    // Public state

    override val state: MutableLiveData<EmptyModel?> = MutableLiveData<EmptyModel?>().apply {
        // Initial empty state uses the history-specific message, differing from the active page
        // only in its string.
        value = EmptyModel(
            logoRes = R.drawable.historylist_empty,
            message = getString(
                R.string.history_list_empty
            )
        )
    }

    // Methods
    override fun refresh() {
        // Tracks the history viewed event on each refresh
        viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.track(BookingHistoryViewedEvent)
        }
    }

    /**
     * Unlike the active page, selecting an item here records an analytics event, launched off the
     * main thread.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.track(BookingHistoryBookingSelectedEvent)
        }
    }
}
