package app.checkout

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.PairPayOfferConfirmSelectedEvent
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking3.CreateBookingUseCaseImpl
import app.configuration.ConfigurationRepository
import app.core.Event
import app.core.FareDisplay
import app.dialog.events.BaseDialogEvent
import app.dialog.events.GenericDialogErrorEvent
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.driver.DriverVehicleInfoModel
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.fields.InlineErrorModel
import app.parcel.PaymentMethod
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.payment.state.PaymentStateRepository
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.trackEvent
import booking.result.BookingResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paymentmethod.fallback.PaymentMethodFallback
import ui.StringResolver

/**
 * The pairing's checkout (as the files that call it use it: the app/checkout steps, the
 * finalization fragment, the confirm action and RideFlowModule's constructor, whose payment method
 * maker is the one that makes Google Pay's data a method): the paired driver
 * and vehicle, the trip's addresses, fare and payment method of the booking held in memory, and
 * the confirmation that places the booking. The coordinator's moves are handed in: the destination
 * and payment selectors, the payment authorisation (a client secret and the booking's payment
 * method), a confirmed booking, and leaving the finalization (after a dismissal or a failed request).
 */
class PairingFinalizationViewModelImpl(
    application: Application,
    internal val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    internal val pairingRepository: FetchCurrentBookingAddressesUseCase,
    internal val eventSender: TrackAnalyticsEventUseCase,
    private val fareUseCase: FetchCurrentBookingFareUseCase,
    private val fareDisplayFormatter: FareDisplayFormatterImpl,
    private val goToDestination: () -> Unit,
    private val paymentFallback: PaymentMethodFallback,
    private val paymentStateRepository: PaymentStateRepository,
    private val goToPaymentSelector: () -> Any?,
    private val createBookingUseCase: CreateBookingUseCaseImpl,
    private val googlePayUseCase: CreateStripeNativePaymentMethodUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val goToPaymentAuthorization: (String, String) -> Unit,
    private val onBookingConfirmed: suspend () -> Unit,
    internal val sessionManager: suspend () -> Unit,
    internal val errorHandler: suspend () -> Unit,
) : BaseViewModel(application) {

    internal val context: Context get() = getApplication()

    /** The paired driver's picture and the two lines under it. */
    val uiState = MutableLiveData<PairingDriverDetailsModel>()

    /** The vehicle's reference, the driver's id and the plates, each shown when known. */
    val bottomSheetState = MutableLiveData<DriverVehicleInfoModel>()

    /** The destination's description; none until a destination is chosen (FetchAddress posts it). */
    val phoneNumberState = MutableLiveData<String?>()

    val fareState = MutableLiveData<FareDisplay?>()
    val paymentMethodState = MutableLiveData<PaymentMethod?>()

    /** The inline error under the destination: a booking cannot be confirmed without one. */
    val errorDialogState = MutableLiveData<InlineErrorModel?>()

    /** The dialogs the finalization shows (the same events as the base's messages). */
    val dismissDialogState: MutableLiveData<Event<BaseDialogEvent>> get() = messageEvents
    val bookingResultState = MutableLiveData<BookingResult>()

    var pickupAddress: DomainAddress? = null
    var dropoffAddress: DomainAddress? = null

    /** The booking request in flight; a second tap launches none while it runs. */
    var pendingJob: Job? = null

    /** A dismissed error dialog leaves the finalization. */
    val dismissReference: () -> Unit = { viewModelScope.launch { sessionManager() } }

    override fun onStart() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentBooking()
            fetchAddress()
            fetchPaymentInfo()
        }
    }

    suspend fun fetchFare() {
        when (val fare = fareUseCase.fetchFare()) {
            is Result.SuccessResult -> fareState.postValue(fareDisplayFormatter.format(fare.data, configurationRepository.getCurrencyCode().orEmpty()))
            is Result.ErrorResult -> fareState.postValue(null)
        }
    }

    suspend fun fetchPaymentInfo() {
        when (val method = paymentFallback.fetchPaymentMethod()) {
            is Result.SuccessResult -> paymentMethodState.postValue(method.data)
            is Result.ErrorResult -> paymentMethodState.postValue(null)
        }
    }

    /**
     * Google Pay's payment data, chosen in its sheet, made a payment method at the card processor:
     * the booking is paid with it; data the processor declines shows the generic error.
     */
    fun updateSelectedPaymentMethodWithGooglePay(paymentData: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val method = googlePayUseCase(paymentData)) {
                is Result.Success -> {
                    paymentStateRepository.selectPaymentMethod(method.data)
                    fetchPaymentInfo()
                }
                is Result.Error -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    /** Choosing a destination clears the inline error first (DispatchAction). */
    fun onDestinationClicked() {
        errorDialogState.postValue(null)
        goToDestination()
    }

    fun onPaymentClicked() = goToPaymentSelector()

    /** Confirms the pairing: with a destination the booking is placed, without one the inline error shows. */
    fun onActionClicked() {
        trackEvent(eventSender, PairPayOfferConfirmSelectedEvent)
        val hasDestination = phoneNumberState.value != null
        errorDialogState.postValue(if (hasDestination) null else InlineErrorModel(StringResolver.getString(this, R.string.string_7f13029d)))
        if (hasDestination && pendingJob == null) {
            // Recorded before it starts: a request answered at once clears it in sendBookingRequest.
            pendingJob = viewModelScope.launch(Dispatchers.IO, CoroutineStart.LAZY) { sendBookingRequest() }
            pendingJob?.start()
        }
    }

    private suspend fun sendBookingRequest() {
        val result = createBookingUseCase.placeBooking()
        pendingJob = null
        bookingResultState.postValue(result)
        when (result) {
            is BookingResult.BookingConfirmed -> onBookingConfirmed()
            is BookingResult.AuthorizationRequired -> {
                // AuthorizationRequired carries the client secret and the booking's payment method.
                val method = result.id ?: paymentMethodState.value?.id
                if (result.url != null && method != null) goToPaymentAuthorization(result.url, method) else onBookingRequestError()
            }
            // No payment method chosen: the selector asks for one, as the offer's and the delivery's do.
            is BookingResult.RequiresPaymentMethod -> goToPaymentSelector()
            // Google Pay's sheet is open: its answer comes back to the finalization (request code 555), which stays.
            is BookingResult.RequiresNativePay -> {}
            else -> onBookingRequestError()
        }
    }
}
