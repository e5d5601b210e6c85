/*
 * Drives the post-ride tip screen. It loads the booking's history details, builds four preset tip
 * options in currency or percent, tracks the chosen or typed amount, checks it against a minimum
 * of 1.0 and pays it. uiState holds the screen's step (tipState), whether the send button is
 * enabled and the capture spinner; dialogs go out through the base class's messageEvents. The
 * expected order is: load the booking, choose or type a tip, call sendTip, then pay or handle
 * Google Pay. submitPayment reads paymentProcessor.pendingRequest, so that request must already be
 * set when it runs.
 */
package app.presentation.tip

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.callbacks.BookingCloseAdapter
import app.booking.callbacks.DalleLorTripSuspendAdapter
import app.booking.callbacks.DalleLorTripSuspendLambda
import app.booking.domain.Booking2
import app.booking.fee.BookingFeeMapper
import app.configuration.ConfigurationRepository
import app.core.Event
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.dialog.events.GenericErrorEvent
import app.dialog.events.GenericPromptEvent
import app.dialog.events.GenericWarningEvent
import app.dialog.events.TipAmountTooLowError
import app.favourites.CurrencyTextFormatter
import app.favourites.FallbackDateFormatter
import app.favourites.SuffixFormatter
import app.navigation2.FlowNavigator
import app.parcel.GooglePayMethod
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.result.Result
import app.elnovia.BaseElnoViaViewModel
import app.tip.DomainProcessTipRequest
import app.dallelor.ProcessTipPaymentUseCaseImpl
import app.tipping.DomainTip
import context.ContextProviderHolder
import custom.fields.store.CustomFieldsStore
import app.tipdata.TipRepository
import error.AppError
import history.details.FetchHistoryDetailsUseCaseImpl
import ui.StringResolver
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.monetary.TipType
import app.error.ErrorHandler
import app.booking.cancel.CancelBookingUseCase
import app.time.Logger
import app.R

/**
 * Eleven of the parameters are passed only to BaseElnoViaViewModel. The three adapter parameters
 * are cast to suspend function types there, so each must also implement that function type, or
 * construction throws ClassCastException.
 */
class BookingPaymentViewModel(
    application: Application,
    fetchAndUpdateCurrentBooking: FetchAndUpdateCurrentBookingAsyncUseCase,
    currentBookingLookup: CurrentBookingLookup,
    cancelBookingUseCase: CancelBookingUseCase,
    errorHandler: ErrorHandler,
    dalleLorTripSuspendAdapter: DalleLorTripSuspendAdapter,
    bookingCloseAdapter: BookingCloseAdapter,
    dalleLorTripSuspendLambda: DalleLorTripSuspendLambda,
    internal val amountFormatter: CurrencyTextFormatter,
    internal val unitFormatter: SuffixFormatter,
    internal val currencyFormatter: FallbackDateFormatter,
    internal val analytics: ContextProviderHolder,
    internal val paymentProcessor: ProcessTipPaymentUseCaseImpl,
    private val tracker: FlowNavigator,
    internal val cartRepository: BookingFeeMapper,
    private val bookingRepository3: FetchHistoryDetailsUseCaseImpl,
    private val preferencesRepository: CustomFieldsStore,
    internal val tipRepository: TipRepository,
    configurationRepository: ConfigurationRepository,
    private val logger: Logger,
    /** Google Pay's payment data made a payment method at the card processor (the tip's Google Pay coroutine's service). */
    internal val paymentService: CreateStripeNativePaymentMethodUseCase,
) : BaseElnoViaViewModel(
    application,  fetchAndUpdateCurrentBooking,  currentBookingLookup,  cancelBookingUseCase,  errorHandler,
    amountFormatter,  dalleLorTripSuspendAdapter as suspend (String) -> Unit, bookingCloseAdapter as suspend () -> Unit,
    dalleLorTripSuspendLambda as suspend () -> Unit,  configurationRepository
) {




    /**
     * Stays null until onBookingLoaded runs, and a successful result can still carry null data, so
     * every read below goes through safe calls.
     */
    internal var bookingDetails: Booking2? = null
    /**
     * Always a currency amount; in percentage mode updateTip derives it from the ride's total, so
     * validateAmount compares money to money.
     */
    internal var amount: Double = 0.0
    /**
     * Null when the tip was typed in by hand rather than picked from amountOptions.
     */
    internal var selectedOption: Tip? = null
    /**
     * Empty until a booking loads, and left unchanged when the tip type is neither CURRENCY nor
     * PERCENTAGE.
     */
    internal var amountOptions: List<Tip> = emptyList()

    val uiState = MutableStateFlow(DalleLorTripScreenState())

    internal var awaitingPayment = false
    /**
     * Stays CURRENCY until a booking says otherwise; it decides how options are labelled and how
     * updateTip turns a choice into an amount.
     */
    internal var priceType: TipType = TipType.CURRENCY

     /**
      * On success the booking feeds onBookingLoaded; any other result goes to the base class's
      * onStop instead.
      */
     suspend fun loadBooking(bookingId: String) {
        val result = bookingRepository3.fetchBookingHistoryDetails(bookingId)
        if (result is Result.SuccessResult) {
            onBookingLoaded(result)
        } else {
            onStop()
        }
    }



     suspend fun submitPayment(method: GooglePayMethod) {
         // The pending request is read once, so the request built below uses the booking and tip
         // as they were at that moment.
         val pending = paymentProcessor.pendingRequest

         val result: Result<Any> =
             if (pending != null) {
                 paymentProcessor.processPayment(
                     DomainProcessTipRequest(
                         bookingId = pending.bookingId,
                         tip = DomainTip(pending.tip.monetaryAmount),
                         paymentMethod = method
                     )
                 )
             } else {
                 // With no pending request, a null error goes to postPaymentError; its code is
                 // null, so it falls to the generic dialog.
                 Result.ErrorResult(null)
             }

         when (result) {
             is Result.SuccessResult -> {
                 // Only a success moves the screen to the thank-you step; errors leave tipState as
                 // it was.
                 uiState.update {
                     it.copy(tipState = TipState.THANK_YOU)
                 }
             }
             is Result.ErrorResult -> {
                 postPaymentError(result.error)
             }
         }
     }



    /**
     * Labels a preset by the current priceType: 5.0 in percentage mode is formatted from the
     * integer 5, and any fraction is dropped. Other tip types get an empty label.
     */
    private fun createAmountOption(value: Double): Tip {
        val display = when (priceType) {
            TipType.CURRENCY -> amountFormatter.format(value, currencyCode)
            TipType.PERCENTAGE -> unitFormatter.format(value.toInt())
            else -> ""
        }
        return Tip(amount = value, name = display, isSelected = false)
    }

    /**
     * Each of the three known codes shows the backend's own message when it has a displayMessage.
     * Otherwise each falls back to its own dialog: a prompt, an error or a warning. Any other
     * code, or a null error, shows the generic dialog.
     */
    internal fun postPaymentError(apiException: AppError?) {
        when (apiException?.code) {
            "PAYMENT_METHOD_NOT_ALLOWED" -> {
                if (apiException?.displayMessage != null)
                    messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(apiException)))
                else
                    messageEvents.postValue(Event(GenericPromptEvent.defaultInstance))
            }
            "DUPLICATE_PAYMENT" -> {
                if (apiException?.displayMessage != null)
                    messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(apiException)))
                else
                    messageEvents.postValue(Event(GenericErrorEvent.defaultInstance))
            }
            "PAYMENT_DECLINED" -> {
                if (apiException?.displayMessage != null)
                    messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(apiException)))
                else
                    messageEvents.postValue(Event(GenericWarningEvent.defaultInstance))
            }
            else -> {
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    /**
     * Must run before the tip can change: it sets priceType, currencyCode and the presets that
     * updateTip and createAmountOption rely on.
     */
    private fun onBookingLoaded(result: Result.SuccessResult<Booking2?>) {
        bookingDetails = result.data

        // Set the calculation type (currency or percentage)
        priceType = bookingDetails?.tip?.monetaryAmount?.type ?: TipType.CURRENCY
        // Keeps the currency code already held when the booking gives no pricing.
        currencyCode = bookingDetails?.pricing?.currencyCode ?: currencyCode

        // priceType is set before the presets are built, because createAmountOption formats each
        // label by the current type.
        if (priceType == TipType.CURRENCY) {
            // For CURRENCY, create currency-based amount options
            val currencyAmounts = listOf(1.0, 3.0, 5.0, 10.0)
            amountOptions = currencyAmounts.map { createAmountOption(it) }
        } else if (priceType == TipType.PERCENTAGE) {
            // For PERCENTAGE, create percentage-based amount options
            val percentages = listOf(5.0, 10.0, 15.0, 20.0)
            amountOptions = percentages.map { createAmountOption(it) }
        }



        // Refreshes the screen once the booking and presets are in place.
        fetchPricing(false)





    }

    /**
     * The minimum is 1.0 in the booking's currency. A tip of 0.5 posts the too-low dialog and
     * disables the button; 1.0 passes and enables it.
     */
    fun validateAmount(tenderAmount: Double) {
        val errMinAmount = tenderAmount < 1.0
        if (errMinAmount) {
            val min = amountFormatter.format(1.0, currencyCode)
            val minAmount = StringResolver.resolve(this, R.string.tipped_cray_tip_too_low, min)
            messageEvents.postValue(Event(TipAmountTooLowError(minAmount)))
        }


        // Runs on every call, so a later valid amount enables the button again.
        uiState.update { it.copy(isSendTipButtonEnabled = !errMinAmount) }
    }



    /** The screen opens on the finished ride's booking. */
    fun loadTip(bookingId: String?) {
        // Runs on viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch { load(bookingId) }
    }

    /** A tip option chosen: it is the only one selected; a percentage's amount is that share of the ride's total, to the cent. */
    fun updateTip(tip: Tip) {
        selectedOption = tip
        // Selection is matched by amount, so a preset equal to the chosen value is marked
        // selected.
        amountOptions = amountOptions.map { it.withSelected(it.amount == tip.amount) }
        when (priceType) {
            TipType.CURRENCY -> amount = tip.amount
            // Example: 15 percent of a 24.00 total gives 15 × 24.0 = 360, rounded and divided by
            // 100, which is 3.60. With no total price, amount keeps its previous value.
            TipType.PERCENTAGE -> bookingDetails?.pricing?.totalPrice?.let { amount = (tip.amount * it).roundToLong() / 100.0 }
            else -> {}
        }
        validateAmount(amount)
        fetchPricing(false)
    }

    /** An amount typed in the custom tip dialog; no option stays selected. */
    fun setCustomTip(value: String) {
        selectedOption = null
        amountOptions = amountOptions.map { it.withSelected(false) }
        // Text that is not a number, for example "12,5" with a comma, becomes 0.0, fails
        // validation and disables the button.
        amount = value.toDoubleOrNull() ?: 0.0
        validateAmount(amount)
        fetchPricing(false)
    }

    /** Closing the tip screen declines the tip: its ride is remembered, so the post-trip step offers it no more. */
    fun backClicked() {
        // Nothing is stored when no booking was loaded; the screen is dismissed either way.
        bookingDetails?.id?.let { preferencesRepository.storeCustomField("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", it, null) }
        requestDismiss()
    }

    /** Done: the tip's receipt shows, to be sent from there. */
    fun sendTip() {
        uiState.update { it.copy(tipState = TipState.SHOW_SUCCESS_MESSAGE) }
    }

    /** The receipt's send: the tip is paid with the ride's payment method. */
    fun pay() {
        // The spinner is shown before the payment starts on the IO dispatcher; retryOnError is
        // what clears it.
        uiState.update { it.copy(isLoadingCapturingTip = true) }
        viewModelScope.launch(Dispatchers.IO) { processTipPayment() }
    }

    /** The receipt or the failure closed: back to choosing the tip. */
    fun retryOnError() {
        uiState.update { it.copy(tipState = TipState.SELECT_TIP, isLoadingCapturingTip = false) }
    }

    /** Google Pay's payment data, chosen in its sheet: made a payment method, the tip is paid with it. */
    fun handleGooglePayIntent(paymentData: String) {
        // Runs on viewModelScope, so the conversion is dropped if the view model is cleared first.
        viewModelScope.launch { requestGooglePayPaymentMethodFromIntent(paymentData) }
    }

    /**
     * Each call starts a new coroutine without cancelling earlier ones. The returned Job lets a
     * caller wait for or cancel that single refresh.
     */
    internal fun fetchPricing(override: Boolean): Job =
        viewModelScope.launch(Dispatchers.Main) { updateScreen(override) }




}
