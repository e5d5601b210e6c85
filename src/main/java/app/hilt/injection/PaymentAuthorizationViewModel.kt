/*
 * Runs a booking's payment authorization screen by polling the in-memory booking and acting on
 * each status it reads. onResume starts a coroutine loop that reads the booking and then waits. A
 * payment or booking confirmation, a payment method change, a finished booking or an error can
 * each stop that loop. The card processor's answer comes back through challenge, which either
 * confirms the booking's update or restarts polling through onResume. Flags on the instance are
 * shared across these paths, and load must run before confirmPayment so the method id and client
 * secret are set.
 */
package app.hilt.injection

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.booking.AppLogger
import app.booking4.BookingRepository
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBookingConfirmRequest
import app.locale2.LoadBookingUseCase
import app.booking.state.BookingState
import app.booking3.ConfirmBookingUseCase
import domain.usecase.analytics.Analytics
import app.dialog.events.BaseDialogEvent
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.PaymentAuthorizationDismissDialogEvent
import app.dialog.events.PreauthErrorEvent
import app.logger.LogMessage
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import analytics.events2.PaymentAuthorizationFailedEvent
import analytics.events2.PaymentAuthorizationViewedEvent
import confirmpayment.ConfirmPaymentUseCaseImpl
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses supply prepareBookingConfirmation and may swap the dialogs. A null callback skips its
 * step. For example, with onBookingConfirmedCallback null, onBookingConfirmed does not stop
 * polling, so later polls reach it again.
 */
abstract class PaymentAuthorizationViewModel(
    application: Application,
    private val bookingConfirmer: ConfirmBookingUseCase,
    private val bookingUpdateConfirmer: ConfirmBookingUseCase,
    private val paymentConfirmer: ConfirmPaymentUseCaseImpl,
    private val bookingAborter: BookingRepository,
    private val pollDelay: PollDelayUseCase,
    private val bookingStatusFetcher: FetchCurrentInMemoryBookingUseCase,
    private val onBookingConfirmedCallback: (suspend () -> Unit)?,
    private val onBookingUpdatedCallback: (suspend () -> Unit)?,
    private val onErrorDismissedCallback: (suspend () -> Unit)?,
    private val onPreAuthErrorDismissedCallback: (suspend () -> Unit)?,
    private val navigator: Analytics,
    private val bookingDetailsFetcher: LoadBookingUseCase,
) :
    BaseViewModel(application) {

    /**
     * Set only by load; passed to the payment confirmer and written into the log data.
     */
    var paymentMethodId: String? = null
    var authorizationClientSecret: String? = null
    /**
     * The placed booking from the latest poll. Its status picks the poll delay, and its id is used
     * by confirmUpdateBooking and abortBooking. A NotPlaced poll sets it to null.
     */
    var booking: Booking2? = null
    var pollingJob: Job? = null
    /**
     * Nothing in this class clears it, so REQUIRES_PAYMENT_CONFIRMATION triggers confirmPayment at
     * most once unless outside code resets it.
     */
    var paymentConfirmationRequested = false
    /**
     * While true, onResume does not poll and a successful challenge confirms the booking update
     * instead; resetState clears it.
     */
    var changingPaymentMethod = false
    var errorShown = false
    /**
     * Loop condition, read once per iteration after the delay, so clearing it ends polling after
     * the current check and delay finish.
     */
    var isPolling = false

    /**
     * Built once; dismissing these dialogs runs the matching dismissal callback.
     */
    private val genericErrorDialog = GenericDialogErrorEvent { onErrorDismissed() }
    private val preAuthErrorDialog = PreauthErrorEvent { onPreAuthErrorDismissed() }
    open fun getGenericErrorDialog(): BaseDialogEvent = genericErrorDialog
    open fun getPreAuthErrorDialog(): BaseDialogEvent = preAuthErrorDialog

    override fun onResume() {
        AppLogger.debug(tag, "refresh")
        viewModelScope.launch(Dispatchers.IO) { navigator.track(PaymentAuthorizationViewedEvent) }
        if (!changingPaymentMethod) {
            AppLogger.debug(tag, "startPolling")
            isPolling = true
            // An active job is kept, so a repeated resume never starts a second loop.
            if (pollingJob == null || pollingJob?.isActive == false) {
                pollingJob = viewModelScope.launch { pollBookingStatus() }
            }
            // Runs when the loop returns or the job is cancelled, including cancellation by
            // resetState itself. Each resume registers one more handler on the current job.
            pollingJob?.invokeOnCompletion {
                resetState()
                AppLogger.debug(tag, "stopped polling")
            }
        }
    }

    override fun onStop() {
        AppLogger.debug(tag, "requestDismiss")
        // Polling is not stopped here; only the flags, a cancel or onCleared end it.
        postMessage(PaymentAuthorizationDismissDialogEvent(null))
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the loop when the ViewModel is discarded.
        pollingJob?.cancel()
        isPolling = false
    }

    /**
     * Called on every poll that reads ASSIGNING_DRIVER or UPCOMING_BOOKING, before the confirmed
     * callback.
     */
    abstract suspend fun prepareBookingConfirmation()

    /** Takes the payment method and the client secret that the payment is to be confirmed with. */
    fun load(paymentMethodId: String?, clientSecret: String?) {
        this.paymentMethodId = paymentMethodId
        authorizationClientSecret = clientSecret
    }

    /**
     * The card processor's answer to a confirmation (its challenge): a confirmed payment lets
     * polling go on to the booking's next status, or, for a payment method change, confirms the
     * booking's update; a refused one ends as confirmPayment's failure.
     */
    suspend fun challenge(requestCode: Int, intent: Intent?) {
        // Outcome.Empty is handled as an approved payment. confirmPayment had already stopped
        // polling, so onResume launches a fresh loop because the old job has finished.
        when (val result = paymentConfirmer.onConfirmPaymentResult(requestCode, intent)) {
            is Outcome.Empty -> if (changingPaymentMethod) confirmUpdateBooking() else onResume()
            is Outcome.Failure -> {
                abortBooking("Payment authorization failed: ${result.error?.message}")
                showPreAuthError()
            }
        }
    }

    private suspend fun pollBookingStatus() {
        while (isPolling) {
            checkBookingStatus()
            // The delay depends on the last stored status, which is null until a placed booking is
            // seen.
            pollDelay.invoke(booking?.status)
        }
    }

    internal suspend fun checkBookingStatus() {
        when (val bookingState = bookingStatusFetcher.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> {
                // Booking is updated before the status is handled, so confirmPayment and
                // abortBooking see the booking from this poll.
                booking = bookingState.domainBooking
                // A missing status becomes UNKNOWN, which shows the generic error.
                handlePlacedBookingStatus(bookingState.domainBooking.status ?: BookingStatus2.UNKNOWN)
            }

            is BookingState.NotPlaced -> {
                AppLogger.e(tag, "Booking not placed for payment authorization")
                showGenericError()
                // Cleared after the error is shown, so a later abortBooking finds no id and skips
                // the abort request.
                booking = null
            }

            is BookingState.NotFound -> {
                // Only logged; the loop continues and booking keeps its previous value.
                AppLogger.e(tag, "Booking not found for payment authorization")
            }
        }
    }

    suspend fun handlePlacedBookingStatus(status: BookingStatus2) {
        when (status) {
            BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION -> {
                AppLogger.debug(tag, "handlePlacedBookingStatus: REQUIRES_PAYMENT_CONFIRMATION")
                // Guards against repeat polls, since polling restarts after the challenge and may
                // still read this status.
                if (!paymentConfirmationRequested) {
                    paymentConfirmationRequested = true
                    confirmPayment()
                }
            }

            BookingStatus2.REQUIRES_BOOKING_CONFIRMATION -> {
                AppLogger.debug(tag, "handlePlacedBookingStatus: REQUIRES_BOOKING_CONFIRMATION")
                confirmBooking()
            }

            BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION -> {
                AppLogger.debug(tag, "handlePlacedBookingStatus: CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION")
                // There is no once-only guard here; the flag keeps onResume from polling and
                // routes the challenge to confirmUpdateBooking.
                changingPaymentMethod = true
                confirmPayment()
            }

            BookingStatus2.ASSIGNING_DRIVER,
            BookingStatus2.UPCOMING_BOOKING -> {
                AppLogger.debug(tag, "handlePlacedBookingStatus: ASSIGNING_DRIVER or UPCOMING_BOOKING")
                onBookingConfirmed()
            }

            BookingStatus2.UNKNOWN -> {
                AppLogger.e(tag, "handlePlacedBookingStatus: should not be UNKNOWN at this point")
                showGenericError()
            }

            else -> {
                // Any other status first aborts the booking if it is still in progress, then shows
                // the error.
                iLog("handlePlacedBookingStatus: error ${status.name}")
                abortBooking("Unknown booking status: ${status.name}")
                showGenericError()
            }
        }
    }

    suspend fun confirmBooking() {
        AppLogger.debug(tag, "confirmBooking")
        // Success is not acted on here; a later poll picks up the next status, such as
        // ASSIGNING_DRIVER.
        if (bookingConfirmer.confirmBooking() is Result.ErrorResult) {
            showGenericError()
        }
    }

    private suspend fun confirmUpdateBooking() {
        AppLogger.debug(tag, "confirmUpdateBooking")
        // Uses the id stored by the latest poll.
        when (val result = bookingUpdateConfirmer.sendConfirmation(DomainBookingConfirmRequest(booking?.id ?: ""))) {
            is Result.Success -> {
                AppLogger.debug(tag, "Booking confirmed")
                // With no callback, state and polling are left as they are.
                onBookingUpdatedCallback?.let {
                    resetState()
                    it.invoke()
                }
            }
            is Result.ErrorResult -> {
                iLog(
                    "Error confirming booking (confirmUpdateBooking) code=${result.error?.code} " +
                        "message=${result.error?.message} id=${result.error?.id}"
                )
                showGenericError()
            }
        }
    }

    suspend fun confirmPayment() {
        AppLogger.debug(
            tag,
            "confirmPayment: paymentMethodId: $paymentMethodId",
        )
        // Stopping first ends the loop after this iteration, while the processor's confirmation
        // step runs.
        stopPolling()
        when (val result = paymentConfirmer.confirm(paymentMethodId, authorizationClientSecret)) {
            is Outcome.Empty -> {
                // Empty means the request was started, not finished; its result arrives later
                // through challenge.
                logEvent(
                    message = LogMessage.PAYMENT_CONFIRMATION_REQUESTED,
                    data = LogData(
                        message = "Payment confirmation request triggered successfully",
                        data = mapOf(
                            "paymentMethodId" to paymentMethodId
                        )
                    ),
                    logToFirebase = false,
                    logSeverity = LogSeverity.DEBUG
                )
                iLog("Payment confirmation requested")
            }

            is Outcome.Failure -> {
                val errorMessage = "Error confirming payment. Payment method=$paymentMethodId " +
                    "code=${result.error?.code} message=${result.error?.message} id=${result.error?.id}"
                logError(errorMessage)
                logEvent(
                    message = LogMessage.PAYMENT_CONFIRMATION_REQUEST_FAILED,
                    data = LogData(
                        message = "Payment confirmation request failed",
                        data = mapOf(
                            "paymentMethodId" to paymentMethodId,
                            "errorCode" to result.error?.code,
                            "errorMessage" to result.error?.message,
                            "errorId" to result.error?.id
                        )
                    ),
                    logToFirebase = true,
                    logSeverity = LogSeverity.ERROR
                )
                // The abort runs before the dialog, and the dialog's resetState sets no flag that
                // abortBooking reads.
                abortBooking(errorMessage)
                showPreAuthError()
            }
        }
    }

    suspend fun onBookingConfirmed() {
        AppLogger.debug(tag, "onBookingConfirmed")
        prepareBookingConfirmation()
        onBookingConfirmedCallback?.let {
            // Polling stops only when a callback exists to take over.
            stopPolling()
            it.invoke()
        }
    }

    fun stopPolling() {
        AppLogger.debug(tag, "stopPolling")
        isPolling = false
    }

    fun showGenericError() {
        iLog("showGenericError")
        // resetState also cancels pollingJob, so when this runs inside the loop, the loop's next
        // suspension ends it.
        resetState()
        stopPolling()
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) { navigator.track(PaymentAuthorizationFailedEvent) }
            postError(getGenericErrorDialog())
        }
        errorShown = true
    }

    fun showPreAuthError() {
        iLog("showPreAuthError")
        resetState()
        stopPolling()
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) { navigator.track(PaymentAuthorizationFailedEvent) }
            postError(getPreAuthErrorDialog())
        }
        errorShown = true
    }

    fun onErrorDismissed() {
        AppLogger.debug(tag, "onErrorDismissed")
        // Runs on the IO dispatcher; a null callback does nothing.
        viewModelScope.launch(Dispatchers.IO) { onErrorDismissedCallback?.invoke() }
    }

    fun onPreAuthErrorDismissed() {
        AppLogger.debug(tag, "onPreAuthErrorDismissed")
        viewModelScope.launch(Dispatchers.IO) { onPreAuthErrorDismissedCallback?.invoke() }
    }

    /**
     * The in-progress check reads the booking again and may make a network fetch before anything
     * is aborted.
     */
    suspend fun abortBooking(reason: String) {
        // Abort only proceeds when isBookingInProgress is true: a placed booking loaded without a
        // pending update, or one that could not be read. A booking whose update is pending is
        // left as it is. The message logged next is printed on the abort path.
        if (!isBookingInProgress()) {
            return
        }
        val msg = "Booking is in progress and  cannot be aborted"
        AppLogger.e(tag, msg)
        // booking is the value stored by the latest poll, which can differ from the booking
        // checked above.
        val bookingId = booking?.id
        if (bookingId != null) {
            // The outcome is only logged, and a failure does not stop the following steps.
            bookingAborter.abortPayment(bookingId, reason).apply {
                if (this is Outcome.Failure) {
                    AppLogger.e(tag, "Error aborting booking")
                } else {
                    AppLogger.debug(tag, "Booking aborted", remote = true)
                }
            }
        }
        // Reached whenever the booking is in progress, even when no id was stored.
        pollDelay.reset()
    }

    /**
     * Leaves paymentConfirmationRequested and booking untouched.
     */
    fun resetState() {
        isPolling = false
        changingPaymentMethod = false
        pollingJob?.cancel()
        errorShown = false
    }

    // A missing booking or a failed lookup counts as in progress.
    suspend fun isBookingInProgress(): Boolean {
        // Reads the current in-memory booking, not the stored booking field.
        val currentBookingId = when (val currentBooking = bookingStatusFetcher.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> currentBooking.domainBooking.id
            is BookingState.NotFound,
            is BookingState.NotPlaced -> null
        }
        if (currentBookingId != null) {
            when (val result = bookingDetailsFetcher.fetchWithLocale(currentBookingId, null)) {
                is Result.Success -> {
                    // For example, if the fetch succeeds and pendingUpdate is non-null, this
                    // returns false and abortBooking returns without aborting.
                    return result.data.pendingUpdate == null
                }

                is Result.ErrorResult -> {
                }
            }
        }
        // Reached for NotFound, NotPlaced or a failed fetch.
        return true
    }
}
