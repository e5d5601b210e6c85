/*
 * Keeps one current booking on screen: it loads the booking, polls it until its status is
 * terminal, and lets the user cancel it. refresh goes through fetchBooking and updateBooking, then
 * starts a loop that calls fetchBookingDetails on each tick, which also runs the injected detail
 * fetcher. updateLiveData stops polling and passes the booking id to bookingIdHandler once the
 * status is terminal and no cancel request is running. Cancelling starts from showCancelDialog,
 * whose negative action runs cancelBooking on the IO dispatcher and posts status and message
 * events according to the outcome. currencyCode is filled by both fetched bookings and a
 * configuration value loaded at construction.
 */
package app.elnovia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.domain.Booking
import app.booking.domain.isTerminalState
import app.booking.state.BookingState
import app.configuration.ConfigurationRepository
import app.core.Event
import app.currentbooking.BookingLookup
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.dialog.events.DefaultRetryEvent
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.dialog.events.ElnoViaCancellationConfirmationEvent
import app.favourites.CurrencyFormatter
import app.presentation.callbacks.BookingEventListener
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.DefaultButtonStyle
import app.ui.common.NoButtonStyle
import app.ui.common.trackAsync
import app.booking.cancel.CancelBookingUseCase
import error.AppError
import app.error.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ui.StringResolver

abstract class BaseElnoViaViewModel(
    application: Application,
    fetchAndUpdateCurrentBookingAsyncUseCase: FetchAndUpdateCurrentBookingAsyncUseCase,
    protected val bookingRepository: CurrentBookingLookup,
    protected val cancelBookingUseCase: CancelBookingUseCase,
    protected val errorHandler: ErrorHandler,
    protected val priceFormatter: CurrencyFormatter,
    protected val bookingIdHandler: suspend (bookingId: String) -> Unit,
    protected val onDismiss: suspend () -> Unit,
    private val detailsFetcher: suspend () -> Unit,
    val configurationRepository: ConfigurationRepository
) : BaseViewModel(application), BookingEventListener {

    /**
     * Last Placed booking seen, or null before the first successful lookup; cancelling, polling
     * and updateLiveData do nothing while it or its id is null.
     */
    var booking: Booking? = null

    /**
     * Mirrors hasCancellation of the current booking, and is forced to false while a cancel
     * request runs.
     */
    val cancelEnabled = MutableLiveData<Boolean>()
    val bookingLiveData = MutableLiveData<Booking>()

    /**
     * Every lookup here passes false; being a protected var, subclasses can swap the source.
     */
    protected var bookingSource: BookingLookup = fetchAndUpdateCurrentBookingAsyncUseCase

    /**
     * Cleared from the cancel job's completion handler and read by updateLiveData, which can run
     * on another thread.
     */
    @Volatile
    private var cancelJob: Job? = null

    // Assigning a new job cancels the previous one.
    private var pollingJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    /**
     * Empty means no currency is known yet; it is filled from booking pricing or from
     * configuration.
     */
    var currencyCode = ""
    private val pollIntervalMillis: Long = POLL_INTERVAL_MILLIS

    override fun onBookingDismissed() {

    }

    /**
     * A failed fetch keeps the previous booking, and updateLiveData still runs on it; with no
     * booking loaded the status is null, so startPolling is called but launches nothing because
     * there is no id.
     */
    fun refresh() {
        onBookingDismissed()
        viewModelScope.launch {
            when (val result = fetchBooking()) {
                is Result.SuccessResult -> {
                    updateBooking(result.data)
                }

                is Result.ErrorResult -> {}
            }
            updateLiveData()
            if (booking?.status?.isTerminalState() != true) {
                startPolling()
            }
        }
    }

    open fun onBookingLoaded() {}

    /** A screen that shows again loads the booking and polls it again. */
    override fun onResume() = refresh()

    /**
     * postValue lets this run on any thread; the field is set at once, before observers receive
     * the value.
     */
    private fun updateBooking(domainBooking: Booking) {
        booking = domainBooking
        bookingLiveData.postValue(domainBooking)
    }

    /**
     * Read before every delay, so an override that changes its value takes effect on the next
     * tick.
     */
    open fun getPollIntervalMillis(): Long {
        return pollIntervalMillis
    }

    open suspend fun requestBookingDetails() {
        detailsFetcher.invoke()
    }

    /**
     * Non-Placed states are ignored and the previous booking stays. Unlike fetchBooking, this
     * leaves currencyCode alone, and the hooks run only after the LiveData is updated.
     */
    suspend fun fetchBookingDetails() {
        val bookingState = bookingSource.lookup(false)
        if (bookingState is BookingState.Placed) {
            updateBooking(bookingState.domainBooking)
            updateLiveData()

            onBookingLoaded()
            requestBookingDetails()
        }
    }

    open suspend fun fetchBooking(): Result<Booking> {
        val bookingState = bookingSource.lookup(false)
        return if (bookingState is BookingState.Placed) {
            val domainBooking = bookingState.domainBooking
            // Keeps the previous code when the pricing or its currency is null.
            currencyCode = domainBooking.pricing?.currencyCode ?: currencyCode
            Result.SuccessResult(domainBooking)
        } else {
            // Any non-Placed state becomes this error, which refresh ignores.
            Result.ErrorResult(AppError("Missing booking"))
        }
    }

    fun updateLiveData() {
        val domainBooking = this.booking
        if (domainBooking != null) {

            cancelEnabled.postValue(domainBooking.hasCancellation())

            if (domainBooking.status?.isTerminalState() == true) {
                // While a cancel is in flight, its success branch stops polling and calls
                // bookingIdHandler itself, so skipping here avoids a second call.
                if (cancelJob?.isActive != true) {
                    trackAsync(errorHandler) {
                    }
                    cancelPolling()

                    viewModelScope.launch(Dispatchers.IO) {
                        domainBooking.id?.let { bookingIdHandler(it) }
                    }
                }
            }
        }
    }

    /**
     * Reached only through the dialog's negative action; the status event goes to DEFAULT while
     * the request runs and back to NONE on either outcome.
     */
    private fun cancelBooking() {
        this.booking?.let { domainBooking ->
            domainBooking.id?.let { bookingId ->

                onCancelStarted()

                statusMessageEvents.postValue(Event(DefaultButtonStyle.DEFAULT))
                cancelEnabled.postValue(false)

                cancelJob = viewModelScope.launch(Dispatchers.IO) {
                    when (val result = cancelBookingUseCase.cancel(bookingId)) {
                        is Outcome.Empty -> {
                            cancelPolling()
                            onBookingCancelled()
                            statusMessageEvents.postValue(Event(NoButtonStyle.NONE))

                            bookingIdHandler(bookingId)
                        }

                        is Outcome.Failure -> {
                            val backEndError = result.error

                            val eventToBePosted =
                                if (backEndError?.code == "BOOKING-COMMAND-82") {
                                    backEndError.takeIf { it.displayMessage != null }
                                        ?.let { GenericDialogErrorEventMessageFromBE(backEndError) }
                                        ?: DefaultRetryEvent.defaultInstance
                                } else {
                                    GenericDialogErrorEvent()
                                }

                            messageEvents.postValue(Event(eventToBePosted))
                            statusMessageEvents.postValue(Event(NoButtonStyle.NONE))
                        }
                    }
                }.apply {
                    // Clearing the field on completion, whether the request succeeded, failed or
                    // was cancelled, lets updateLiveData handle terminal statuses again.
                    invokeOnCompletion { cancelJob = null }
                }
            }
        }
    }

    open fun onCancelStarted() {}

    fun showCancelDialog() {
        onCancelDialogPrepared()

        // If the fees are null, the text without a price is used. Otherwise a fee of 12 is passed
        // as 12.0 with currencyCode to priceFormatter, which formats it even if the code is still
        // empty.
        val cancelFees = booking?.pricing?.cancellationFees
        val cancellationFeesTxt = cancelFees?.let {
            priceFormatter.format(it.toDouble(), currencyCode)
        }

        val message = cancellationFeesTxt?.let {
            StringResolver.resolve(this, R.string.ride_tracking_cancel_dialog_message, it)
        } ?: run {
            StringResolver.getString(this, R.string.ride_tracking_cancel_dialog_message_missing_price)
        }

        snackbarEvents.postValue(
            Event(
                ElnoViaCancellationConfirmationEvent(
                    titleString = StringResolver.getString(this, R.string.ride_tracking_cancel_dialog_title),
                    messageString = message,
                    negativeAction = ::cancelBooking,
                    onShownCallback = ::trackCancelDialogView
                )
            )
        )
    }

    open fun trackCancelDialogView() {}

    open fun onCancelDialogPrepared() {}

    open fun onBookingCancelled() {}

    /**
     * Each tick fetches first and then waits, so the first poll happens at once; with the default
     * value a fetch follows every 5000 ms after the previous one finishes.
     */
    fun startPolling() {
        // An active loop is left running so repeated refresh calls never stack
        // up loops; a finished or cancelled job falls through and is replaced.
        if (pollingJob?.isActive == true) {
            return
        }

        booking?.let { domainBooking ->
            domainBooking.id?.let { bookingId ->

                pollingJob?.cancel()
                pollingJob = viewModelScope.launch {
                    while (isActive) {
                        fetchBookingDetails()
                        delay(getPollIntervalMillis())
                    }
                }
            }
        }
    }

    /**
     * Nulling the field after cancelling lets the next startPolling launch a fresh loop.
     */
    fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * Final so subclasses cannot skip stopping the polling loop when the view model goes
     * away.
     */
    final override fun onCleared() {
        // Runs before super.onCleared, so the loop is stopped before the base class clears up.
        cancelPolling()
        super.onCleared()
    }

    override fun requestDismiss() {
        // Polling is stopped before onDismiss runs, so no tick can update the booking during the
        // dismissal.
        viewModelScope.launch(Dispatchers.IO) {
            cancelPolling()
            onDismiss()
        }
    }

    companion object {
        private const val POLL_INTERVAL_MILLIS = 5000L
    }

    init {
        // Runs on the IO dispatcher while refresh writes currencyCode from viewModelScope, so the
        // two are not ordered.
        viewModelScope.launch(Dispatchers.IO) {
            // Loaded asynchronously; a code already taken from a booking fetched first is kept.
            val configuredCode = configurationRepository.getCurrencyCode()
            if (currencyCode.isEmpty() && configuredCode != null) {
                currencyCode = configuredCode
            }
        }
    }
}
