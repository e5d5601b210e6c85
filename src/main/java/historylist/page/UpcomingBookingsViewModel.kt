/*
 * View model for the upcoming-bookings page of the history list. It maps its constructor arguments
 * onto ChallengeFragmentBase, supplies the empty-state model and sends analytics events. onResume
 * sends a viewed event, then calls onStart, which loads the list only while no refresh job exists
 * yet. onItemSelected sends a selected event. Events are tracked on the IO dispatcher in
 * viewModelScope.
 */
package historylist.page

import analytics.events.BookingHistoryPrebookingSelectedEvent
import analytics.events.BookingHistoryPrebookingsViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.domain.Booking2
import app.configuration.ConfigurationRepository
import app.coupon.model.EmptyModel
import app.resources.resolveString as getString
import app.resources.formatString as getString
import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import descriptors.scope.FutureScope
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * futureScope becomes the scope resolver and longDateFormatter the date formatter. The four
 * callbacks pass straight to the base's selection and payment handlers.
 */
class UpcomingBookingsViewModel internal constructor(
    application: Application,
    futureScope: FutureScope,
    longDateFormatter: LongDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    scopesStorageFactory: ScopesStorageFactory,
    switchableStringFunctionRef: (Booking2) -> Unit,
    composableUtils: (Booking2) -> Unit,
    dialogContents: suspend (Booking2) -> Unit,
    private val tracker: Analytics,
    configurationRepository: ConfigurationRepository,
    favouritesListActionReference: () -> Unit,
) : ChallengeFragmentBase(
    application = application,
    scopeResolver = futureScope,
    dateFormatter = longDateFormatter,
    shortTimeFormatter = shortTimeFormatter,
    currencyAmountFormatter = currencyAmountFormatter,
    scopesStorageFactory = scopesStorageFactory,
    onInactiveBookingSelected = switchableStringFunctionRef,
    onBookingSelected = composableUtils,
    configurationRepository = configurationRepository,
    bookingItemSelectedHandler = dialogContents,
    onPaymentRequired = favouritesListActionReference,
) {
    private val state = MutableLiveData<EmptyModel>().apply {
        // Set once at construction with the upcoming-bookings icon and title; nothing in this
        // class changes it.
        value = EmptyModel(R.drawable.ic_empty_state_upcoming_bookings, getString(R.string.history_upcoming_bookings_empty_title))
    }

    override fun getState() = state

    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(BookingHistoryPrebookingsViewedEvent)
        }
        // Every resume tracks a view, but onStart starts the first load only when refreshJob is
        // null. Later resumes keep the list already loaded.
        onStart()
    }

    override fun onItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(BookingHistoryPrebookingSelectedEvent)
        }
    }
}
