/*
 * Backs the booking detail screen by filling in the hooks of PreBookingViewModel with the booking
 * held in memory and the current booking's fare. loadBookingDetails reads the in-memory booking
 * state and wraps it in a Result, while loadPreBooking hands back whatever the fare use case
 * returns. The four other overrides each only send one analytics event through trackAsync with the
 * router. The title LiveData is posted once, during construction.
 */
package app.ui.booking

import calendar.CalendarEvent
import app.result.Outcome
import domain.usecase.analytics.Analytics
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.configuration.ConfigurationRepository
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.fare2.Fare
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.fare.format.FareDisplayFormatterImpl
import app.booking.current.CurrentBookingHolder
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import ui.StringResolver
import analytics.events.AddCalendarFailedEvent
import analytics.events.AddCalendarSelectedEvent
import analytics.events.AddCalendarSucceededEvent
import analytics.events2.PrebookConfirmationViewedEvent
import app.prebooking.PreBookingViewModel
import app.ui.common.trackAsync
import error.AppError

/**
 * Every constructor parameter except the two use cases and the router goes straight to
 * PreBookingViewModel; those three are kept as fields for the overrides below.
 */
class BookingDetailViewModel(
    application: Application,
    longDateFormatter: LongDateFormatter,
    manageBookingNetworkDataSource: ShortTimeFormatter,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    currentBookingHolder: CurrentBookingHolder,
    reloadHandler: () -> Unit,
    pairingStatusHandler: (CalendarEvent) -> Outcome,
    queryOrListHandler: suspend () -> Unit,
    private val currentBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    private val fareUseCase: FetchCurrentBookingFareUseCase,
    private val router: Analytics,
    configurationRepository: ConfigurationRepository,
) : PreBookingViewModel(
    application,
    longDateFormatter,
    manageBookingNetworkDataSource,
    fareDisplayFormatter,
    currentBookingHolder,
    configurationRepository,
    reloadHandler,
    pairingStatusHandler,
    queryOrListHandler
) {

    val title = MutableLiveData<String>()

    init {
        // postValue queues the title for the main thread, so it works whichever thread builds the
        // view model, and an observer that attaches later still receives the latest value.
        title.postValue(StringResolver.getString(this, R.string.reference_popup_title))
    }

    override suspend fun loadBookingDetails(): Result<Booking2> {
        val currentBooking = currentBookingUseCase.getCurrentBookingFromMemory()
        // Only the Placed state yields a booking; any other state becomes an ErrorResult with a
        // fixed message.
        return if (currentBooking is BookingState.Placed) {
            SuccessResult(currentBooking.domainBooking)
        } else {
            ErrorResult(AppError("Current booking not found."))
        }
    }

    /**
     * The use case's result is passed through unchanged, and a success may hold a null fare.
     */
    override suspend fun loadPreBooking(): Result<Fare?> = fareUseCase.fetchFare()

    override fun openEditScreen() {
        trackAsync(router, AddCalendarFailedEvent.event)
    }

    override fun openCalendar() {
        trackAsync(router, AddCalendarSelectedEvent.event)
    }

    override fun openPaymentScreen() {
        trackAsync(router, AddCalendarSucceededEvent.event)
    }

    override fun refreshPreBooking() {
        trackAsync(router, PrebookConfirmationViewedEvent.event)
    }
}
