/*
 * Loads a booking and its pre-booking fare for display, exposing the mapped details and two button
 * models as LiveData. onStart sets Loading and fetches the details on the IO dispatcher. On
 * failure it posts an error dialog and stops; on success it stores the booking, marks it current,
 * fetches the fare and sets Complete. When that coroutine ends, whichever way, a second coroutine
 * maps the booking with the fare into bookingDetailsLiveData. Subclasses supply both loaders,
 * refreshPreBooking (which onResume calls) and the three open methods.
 */
package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.current.CurrentBookingHolder
import app.booking.domain.Booking2
import app.booking.model.BookingDetailsModel
import app.configuration.ConfigurationRepository
import app.core.Event
import app.coupon.model.PrimaryButtonModel
import app.dialog.events.GenericDialogErrorEvent
import app.fare.format.FareDisplayFormatterImpl
import app.fare2.Fare
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.ViewState
import ui.StringResolver
import app.ui.mapping.BookingUiMapper
import calendar.CalendarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PreBookingViewModel(
    application: Application,
    private val prebookingSource: LongDateFormatter,
    private val bookingSource: ShortTimeFormatter,
    private val resourceProvider: FareDisplayFormatterImpl,
    private val preferences: CurrentBookingHolder,
    private val configurationRepository: ConfigurationRepository,
    internal val editAction: () -> Unit,
    internal val calendarAction: (CalendarEvent) -> Outcome,
    private val dismissAction: suspend () -> Unit
    ) : BaseViewModel(application) {

    /**
     * onStart sets this only after a successful details load; while it is null,
     * updateBookingDetails publishes nothing.
     */
    internal var bookingDetails: Booking2? = null
    /**
     * Last fare from loadPreBooking; stays null when that load did not return a SuccessResult.
     */
    private var prebooking: Fare? = null
    val bookingDetailsLiveData = MutableLiveData<BookingDetailsModel>()

    val editActionLiveData = MutableLiveData<PrimaryButtonModel>()
    val calendarActionLiveData = MutableLiveData<PrimaryButtonModel>()

    /**
     * Both button models are posted once at construction; their clicks go to requestEditPrebooking
     * and requestAddToCalendar.
     */
    init {
        editActionLiveData.postValue(
                PrimaryButtonModel(
                        title = StringResolver.resolve(this, R.string.booking_question_short),
                        onClick = ::requestEditPrebooking
                )
        )
        calendarActionLiveData.postValue(
                PrimaryButtonModel(
                        title = StringResolver.resolve(this, R.string.booking_pre_pre_add_to_calendar),
                        onClick = ::requestAddToCalendar
                )
        )
    }

    abstract suspend fun loadBookingDetails(): Result<Booking2>

    abstract suspend fun loadPreBooking(): Result<Fare?>

    /**
     * The booking's own fare is replaced by prebooking even when that is null. The currency comes
     * from the fare, falling back to the configured currency code.
     */
    private suspend fun updateBookingDetails() {
        bookingDetails?.let { bookingDetails ->
            bookingDetailsLiveData.postValue(
                    BookingUiMapper.toBookingUi(
                            context = getApplication(),
                            booking = bookingDetails.copy(fare = prebooking),
                            dateFormatter = prebookingSource,
                            timeFormatter = bookingSource,
                            fareFormatter = resourceProvider,
                            currencyCode = prebooking?.currencyCode ?: configurationRepository.getCurrencyCode().orEmpty()
                    )
            )
        }
    }

    override fun onStart() {
        setViewState(ViewState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            val bookingDetailsResult = loadBookingDetails()
            // On failure the dialog's action is requestDismiss, the view state stays at Loading,
            // and bookingDetails keeps its earlier value for the completion handler.
            if (bookingDetailsResult is Result.ErrorResult) {
                messageEvents.postValue(
                        Event(
                                GenericDialogErrorEvent(::requestDismiss)
                        )
                )
                return@launch
            }
            // Any result other than ErrorResult is cast to SuccessResult here; a different subtype
            // would throw ClassCastException.
            val booking = (bookingDetailsResult as Result.SuccessResult).data
            bookingDetails = booking
            preferences.currentBookingRepository.setCurrentBooking(booking)
            val preBookingResult = loadPreBooking()
            // A failed fare load does not stop the flow: prebooking becomes null and the booking
            // is shown without a fare.
            prebooking = (preBookingResult as? Result.SuccessResult)?.data
            setViewState(ViewState.Complete)
        }.invokeOnCompletion {
            // Publish whatever booking details were loaded, however the fetch ended
            viewModelScope.launch(Dispatchers.IO) {
                // invokeOnCompletion handlers cannot suspend and run on the completing thread, so
                // the suspending mapping is started in a new coroutine. This also runs after
                // failure or cancellation.
                updateBookingDetails()
            }
        }
    }

    override fun onResume() {
        // Each resume refetches through the subclass; the booking details themselves load only in
        // onStart.
        refreshPreBooking()
    }

    override fun requestDismiss() {
        // dismissAction is a suspend function, so it runs inside a coroutine on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction.invoke()
        }
    }

    abstract fun refreshPreBooking()

    /** The edit button's move. */
    fun requestEditPrebooking() {
        ActionDispatch(0, this)()
    }

    /** The calendar button's move: `AddressActionDispatch`, kind 0. */
    fun requestAddToCalendar() {
        AddressActionDispatch(0, this)()
    }

    abstract fun openEditScreen()

    abstract fun openCalendar()

    abstract fun openPaymentScreen()

}
