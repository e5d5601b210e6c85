/*
 * Loads a past prebooking and its fare for the details screen on top of PreBookingViewModel, which
 * receives most dependencies. Loading needs two things first: bookingId must be assigned, and the
 * base must hold the booking details. Each of the four action hooks only records one analytics
 * event.
 */
package app.history

import calendar.CalendarEvent
import app.result.Outcome
import domain.usecase.analytics.Analytics
import analytics.events.AddCalendarFailedEvent
import analytics.events.AddCalendarSelectedEvent
import analytics.events.AddCalendarSucceededEvent
import analytics.events.BookingHistoryPrebookingDetailsViewedEvent
import app.booking.domain.Booking2
import app.locale2.LoadBookingUseCase
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.fare2.Fare
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.fare.format.FareDisplayFormatterImpl
import app.booking.current.CurrentBookingHolder
import app.prebooking.PreBookingViewModel
import app.configuration.ConfigurationRepository
import app.result.Result
import ui.StringResolver
import app.R
import app.fare.FetchFareUseCaseImpl
import error.AppError
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.common.trackAsync

class HistoryPrebookingDetailsViewModel constructor(
    application: Application,
    longDateFormatter: LongDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    currentBookingHolder: CurrentBookingHolder,
    navigationHelper: () -> Unit,
    favoritesListFunctionAdapter: (CalendarEvent) -> Outcome,
    networkInfo: suspend () -> Unit,
    private val fetchBookingUseCase: LoadBookingUseCase,
    private val fetchFareUseCase: FetchFareUseCaseImpl,
    private val navigator: Analytics,
    configurationRepository: ConfigurationRepository
) : PreBookingViewModel(
    application,
    longDateFormatter,
    shortTimeFormatter,
    fareDisplayFormatter,
    currentBookingHolder,
    configurationRepository,
    navigationHelper,
    favoritesListFunctionAdapter,
    networkInfo,
) {

    /**
     * The title is resolved once at construction, and the navigation icon's click is bound to
     * requestDismiss by function reference.
     */
    val toolbar = MutableLiveData<ToolbarModel>().also {
        it.value = ToolbarModel(
            title = StringResolver.getString(this, R.string.history_bookingDetails),
            toolbarNavigationIconModel = IconModel(R.drawable.quantum_ic_clear_grey600_24, onClick = ::requestDismiss)
        )
    }

    /**
     * With bookingId still null, the use case is never called, and the method returns an
     * ErrorResult with "Missing booking id".
     */
    override suspend fun loadBookingDetails(): Result<Booking2> {
        return (bookingId?.let { fetchBookingUseCase.fetchWithLocale(it, true) }
            ?: Result.ErrorResult(AppError("Missing booking id")))
    }

    /**
     * Uses bookingDetails from the base; when it is null, the method returns an error result
     * instead of fetching a fare.
     */
    override suspend fun loadPreBooking(): Result<Fare> {
        return (bookingDetails?.let { fetchFareUseCase.fetchFare(it) }) ?: Result.ErrorResult(
            AppError("Fetched booking not available to fetch fare.")
        )
    }

    /**
     * Only records AddCalendarFailedEvent; no edit screen is opened in this override.
     */
    override fun openEditScreen() {
        trackAsync(navigator, AddCalendarFailedEvent)
    }

    /**
     * Only records AddCalendarSelectedEvent; no calendar is opened in this override.
     */
    override fun openCalendar() {
        trackAsync(navigator, AddCalendarSelectedEvent)
    }

    /**
     * Only records AddCalendarSucceededEvent; no payment screen is opened in this override.
     */
    override fun openPaymentScreen() {
        trackAsync(navigator, AddCalendarSucceededEvent)
    }

    /**
     * Only records the details viewed event; nothing is reloaded in this override.
     */
    override fun refreshPreBooking() {
        trackAsync(navigator, BookingHistoryPrebookingDetailsViewedEvent)
    }

    /**
     * Null until a caller assigns it. It is read on each loadBookingDetails call, so the latest
     * assigned id is the one used.
     */
    var bookingId: String? = null
}
