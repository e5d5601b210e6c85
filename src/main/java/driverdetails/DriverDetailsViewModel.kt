package driverdetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.cancel.CancelBookingUseCase
import app.booking.domain.Booking
import app.configuration.ConfigurationRepository
import app.coupon.cell.CellModel
import app.coupon.model.BadgeModel
import app.coupon.model.OptionCellModel
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.elnovia.BaseElnoViaViewModel
import app.elnovia.hasCancellation
import app.error.ErrorHandler
import app.favourites.CurrencyAmountFormatter
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.parcel.GOOGLE_PAY_ID
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod
import app.parcel.PaymentMethod2
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.result.Result
import app.sendlocation.LocationShareStatus
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import chat.sendbird.SendbirdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.StringResolver

/**
 * The ride's driver details, as CouponFactory's provideCouponViewModel makes it: it follows the
 * placed booking like the other ride-tracking screens and shows its driver, vehicle, payment
 * method and tip, with the coordinator's moves for calling, sharing, tipping and cancelling.
 */
class DriverDetailsViewModel(
    application: Application,
    fetchAndUpdateCurrentBookingAsyncUseCase: FetchAndUpdateCurrentBookingAsyncUseCase,
    currentBookingLookup: CurrentBookingLookup,
    cancelBookingUseCase: CancelBookingUseCase,
    val pricingRepository: UpdatePaymentMethodUseCase,
    priceFormatter: CurrencyAmountFormatter,
    goToDriverDetailsCancellationReasons: suspend (String) -> Unit,
    end: suspend () -> Unit,
    updateElnoViaStep: suspend () -> Unit,
    errorHandler: ErrorHandler,
    private val goToCall: () -> Unit,
    private val goToSetTip: () -> Unit,
    private val goToShare: (String, String) -> Unit,
    internal val goToPaymentAuthorization: (String, String) -> Unit,
    val liveLocationSettings: SendLivePassengerLocationUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    val sendbirdRepository: SendbirdRepository,
    internal val goToViaEditing: suspend (String) -> Unit,
    private val googlePayUseCase: CreateStripeNativePaymentMethodUseCase,
) : BaseElnoViaViewModel(
    application,
    fetchAndUpdateCurrentBookingAsyncUseCase,
    currentBookingLookup,
    cancelBookingUseCase,
    errorHandler,
    priceFormatter,
    goToDriverDetailsCancellationReasons,
    end,
    updateElnoViaStep,
    configurationRepository
) {

    val uiState = MutableStateFlow(DriverDetailsScreenState())
    val paymentCell = MutableStateFlow<CellModel?>(null)

    /** The analytics tracker, under the name the screen's continuations use. */
    val router: ErrorHandler get() = errorHandler

    override fun onBookingLoaded() {
        val current = booking ?: return
        paymentCell.value = buildCellModel()
        // The screen counts as viewed once, with the status of the ride it first shows; that first
        // showing also starts the live location loop, which sends while sharing is on.
        if (uiState.value.title == null) {
            viewModelScope.launch { trackViewedEventByStatus() }
            viewModelScope.launch { sendUserLocation(this, liveLocationSettings.getLocationShareStatus() == LocationShareStatus.ON) }
        }
        uiState.update { state ->
            state.copy(
                title = StringResolver.getString(this, R.string.bookingInProgress),
                subtitle = current.vehicle?.let { listOfNotNull(it.make, it.model, it.colour).joinToString(" ") },
                driverDetails = DriverDetailsInfoModel(
                    eta = current.estimatedTimeArrival?.value,
                    driverName = current.driver?.name,
                    driverFirstName = current.driver?.firstName,
                    driverLastName = current.driver?.lastName,
                    driverImageUrl = current.driver?.pictureUrl,
                    vehicleId = current.vehicle?.plate,
                    vehicleInfo = current.vehicle?.let { listOfNotNull(it.make, it.model).joinToString(" ") },
                    driverId = current.driver?.id,
                ),
                paymentMethod = current.paymentMethod ?: state.paymentMethod,
                canCancelBooking = current.hasCancellation(),
                optionsButtons = updateOptions(current),
            )
        }
    }

    /**
     * The ride's options: call the driver, message the driver while the booking has a ride chat (its
     * unread count on the badge; the click is the chat's open action), and share the ride while it
     * has a tracking link.
     */
    @JvmOverloads
    fun updateOptions(booking: Booking, unread: Int = uiState.value.sendbirdState.unreadMessageCount): List<OptionCellModel> = listOfNotNull(
        OptionCellModel(R.drawable.ic_phone, StringResolver.getString(this, R.string.text_call_driver), BadgeModel(), goToCall, true),
        booking.sendbirdConfig?.let {
            OptionCellModel(R.drawable.ic_chat_white_24, StringResolver.getString(this, R.string.text_message_driver),
                BadgeModel(unread > 0, unread.toString()), ::onChatClicked, true)
        },
        booking.publicTrackingUrl?.let { url ->
            OptionCellModel(R.drawable.ic_ride_share, StringResolver.getString(this, R.string.delivery_buttonRideShare), BadgeModel(), { goToShare(url, booking.offer?.name.orEmpty()) }, true)
        },
    )

    /** The tip cell: the booking's tip, and a tap that records the choice and opens the ride tip. */
    fun buildCellModel(): CellModel = CellModel(
        title = StringResolver.getString(this, R.string.pf_s_addATip),
        subtitle = booking?.tip?.monetaryAmount?.currencyAmount?.let { priceFormatter.format(it, currencyCode) },
        onClick = { viewModelScope.launch { tipSelected() }; goToSetTip() },
    )

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod) = onPaymentMethodChanged(paymentMethod)

    /**
     * Polling stops while the booking's payment method is changed, and starts again after. Google Pay
     * first asks for its sheet for the ride's price, as the prebooking's change does; its payment
     * data comes back to [onGooglePayResult].
     */
    fun onPaymentMethodChanged(paymentMethod: PaymentMethod) {
        // The empty method the picker hands on as it is dismissed changes nothing.
        if (paymentMethod === PaymentMethod2.PaymentMethod2Source.Empty) return
        val current = booking ?: return
        cancelPolling()
        if (paymentMethod is GooglePayMethod && paymentMethod.id == GOOGLE_PAY_ID) {
            viewModelScope.launch { pricingRepository.createGooglePayPaymentMethod(current.fare?.price, current.pricing?.currencyCode) }
            return
        }
        viewModelScope.launch { paymentMethodChanged(current, paymentMethod) }
    }

    /**
     * The chat option's click (`DispatchAction` kind 6): the
     * unread count goes back to zero, then the chat opens.
     */
    fun onChatClicked() {
        uiState.update { state ->
            state.copy(
                sendbirdState = state.sendbirdState.copy(unreadMessageCount = 0),
                optionsButtons = booking?.let { updateOptions(it, 0) } ?: state.optionsButtons,
            )
        }
        viewModelScope.launch {
            openChat()
            // Once the ride's chat user is connected, the chat shows (the driver details' chat dialog).
            val chatUser = booking?.sendbirdConfig?.userId
            if (chatUser != null && sendbirdRepository.isCurrentUser(chatUser)) {
                uiState.update { it.copy(sendbirdState = it.sendbirdState.copy(isChatVisible = true)) }
            }
        }
    }

    fun onBackClicked() = requestDismiss()

    fun onCancelClicked() = showCancelDialog()

    /** Editing the ride's vias goes to the coordinator's via editing for this booking. */
    fun onAction() {
        viewModelScope.launch { editVias() }
    }

    /** Shows the chat's loading while it opens. */
    fun setLoading(loading: Boolean) = loadingState.postValue(loading)

    /** Closes the chat. */
    fun closeChat() {
        uiState.update { it.copy(sendbirdState = it.sendbirdState.copy(isChatVisible = false)) }
        loadingState.postValue(false)
    }

    /** The number of the ride chat's messages the passenger has not read, as the chat's channel tells it. */
    fun updateUnreadMessagesCount(booking: Booking, count: Int?) {
        uiState.update {
            it.copy(sendbirdState = it.sendbirdState.copy(unreadMessageCount = count ?: 0), optionsButtons = updateOptions(booking, count ?: 0))
        }
    }

    /**
     * Payment data that Google Pay gave back, made a payment method at the card processor, becomes
     * the ride's payment method; data the processor declines shows the generic error.
     */
    fun onGooglePayResult(paymentData: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val method = googlePayUseCase(paymentData)) {
                is Result.Success -> onPaymentMethodChanged(method.data)
                is Result.Error -> {
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    startPolling()
                }
            }
        }
    }
}
