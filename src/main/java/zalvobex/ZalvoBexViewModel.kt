/*
 * Drives a booking waiting screen by keeping a ZalvoBexScreenState in a StateFlow that the UI
 * observes and rebuilding it each time the base class reports a loaded booking. onBookingLoaded
 * checks call availability, fetches the fare if none is cached, and formats payment details, fee
 * messages and a booking UI model. It then may override the title from the booking's waiting
 * screen config and start the short-wait message animation as waitJob. The animation rereads the
 * screen type and waitJob before every step, so it stops advancing once the screen is no longer
 * the short-wait type. User actions arrive through onEvent, callDriver and setLiveLocationSharing,
 * and the remaining overrides only record analytics events.
 */
package zalvobex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.domain.Booking
import app.booking.domain.DomainGarriNia
import app.booking.domain.WaitingScreenCode
import app.booking.fee.BookingFeeMapper
import app.callback.BookingCancelled
import app.callback.BookingDismissed
import app.callback.CancelDialogDismissed
import app.callback.CancelDialogPrepared
import app.callback.CancelStarted
import app.callback.LiveLocationNotShared
import app.callback.LiveLocationShared
import app.configuration.ConfigurationRepository
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.favourites.CurrencyAmountFormatter
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.fare2.Fare
import app.booking.model.BookingDetailsModel
import app.elnovia.BaseElnoViaViewModel
import app.sendlocation.LocationShareStatus
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import app.ui.common.trackEvent
import app.ui.mapping.BookingUiMapper
import app.ui.lambdas.createBookingDetails
import app.booking.cancel.CancelBookingUseCase
import app.error.ErrorHandler
import app.R
import app.ui.components2.PaymentDetailModel
import ui.StringResolver
import com.belronex.core.domain.model.booking.DomainBookingPricing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZalvoBexViewModel(
    application: Application,
    bookingRepository: FetchAndUpdateCurrentBookingAsyncUseCase,
    currentBookingLookup: CurrentBookingLookup,
    cancelBookingUseCase: CancelBookingUseCase,
    fallbackDateFormatter: FallbackDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    stringForwarder: suspend (String) -> Unit,
    switchableFlag: suspend () -> Unit,
    dispatchF: suspend () -> Unit,
    fetchFare: FetchCurrentBookingFareUseCase,
    errorHandler: ErrorHandler,
    bookingFeeMapper: BookingFeeMapper,
    configurationRepository: ConfigurationRepository,
    clearOrResetHandler: () -> Unit,
    livePassengerLocation: SendLivePassengerLocationUseCaseImpl,
) : BaseElnoViaViewModel(
    application,
    bookingRepository,
    currentBookingLookup,
    cancelBookingUseCase,
    errorHandler,
    currencyAmountFormatter,
    stringForwarder,
    switchableFlag,
    dispatchF,
    configurationRepository
) {

    private val _state = MutableStateFlow(ZalvoBexScreenState())
    val uiState: StateFlow<ZalvoBexScreenState> = _state
    /**
     * These fields keep the constructor parameters under other names, and each holds the type its
     * parameter declares; for example, driverInfoMapper is the FallbackDateFormatter passed in and
     * is used as the date formatter.
     */
    private val driverInfoMapper = fallbackDateFormatter
    private val vehicleMapper = shortTimeFormatter
    private val pricingFormatter = currencyAmountFormatter
    private val locationFormatter = fareDisplayFormatter
    internal val analytics = fetchFare
    private val navigationEvents = errorHandler
    /**
     * Cached fare, null until fetched; onBookingLoaded fetches only while it is null and prefers
     * its currency code over the configured one.
     */
    internal var driverInfo: Fare? = null
    private val fareCalculator= bookingFeeMapper
    /**
     * Handle of the running short-wait animation; a null handle counts as active inside
     * animateShortWaitingScreen.
     */
    private var waitJob: Job? = null
    private val driverCallController = clearOrResetHandler
    private val livePassengerLocationUseCase = livePassengerLocation
    /**
     * Subtitles from the booking's waiting screen config; while null the animation uses
     * defaultMessages.
     */
    private var messages: List<String>?= null

    /**
     * Resolved once at construction; its size of three also sets the per-segment delay, even when
     * messages replaces the texts shown.
     */
    private val defaultMessages = listOf(
        StringResolver.getString(this, R.string.pax_wait_screen_message_1),
        StringResolver.getString(this, R.string.pax_wait_screen_message_2),
        StringResolver.getString(this, R.string.pax_wait_screen_message_3)
    )

    /** Cycles through the waiting messages, advancing the progress segments while the short wait screen is shown. */
    internal suspend fun animateShortWaitingScreen() {
        // Example: 15 / 3 = 5 seconds, so each of the four segments waits 5000 ms and each message
        // stays for about 20 seconds.
        val totalMessages = defaultMessages.size
        val totalDuration: Long = 15
        val durationPerMessage = (totalDuration / totalMessages) * 1000//Delay per progress segment in milliseconds
        val takeDurationDivisions = 4
        val currentWaitMessages: List<String> = messages ?: defaultMessages
        for (message in currentWaitMessages) {
            val numberOfSegments: Int = takeDurationDivisions
            // Resetting to -1 lets the first increment below show segment 0, so each message fills
            // segments 0 to 3.
            _state.update { it.copy(numberOfSegments = numberOfSegments, animatedProgressSegment = -1) }
            repeat(takeDurationDivisions) {
                // When the job is cancelled or the screen type changes, the remaining iterations
                // skip both the update and the delay, so the loop runs through without waiting.
                if ((waitJob?.isActive ?: true) && _state.value.screenType == ScreenType.SHORT_WAIT_SCREEN) {
                    _state.update {
                        it.copy(
                            message = message,
                            numberOfSegments = numberOfSegments,
                            animatedProgressSegment = it.animatedProgressSegment + 1
                        )
                    }
                    delay(durationPerMessage)
                }
            }
        }
    }

    /**
     * A null wait type, or any type other than the short-wait value, gives the long wait screen.
     */
    private fun toWaitScreenState(waitType: DomainGarriNia?): ScreenType =
        when (waitType) {
            DomainGarriNia.ASSIGNING_DRIVER_SHORT_WAIT -> ScreenType.SHORT_WAIT_SCREEN
            else -> ScreenType.LONG_WAIT_SCREEN
        }

    internal suspend fun updateCallButtonAvailability() {
        // The call button is available only when a support config exists and has a non-null phone
        // number.
        val isOnline = configurationRepository.getCustomerSupportConfig()?.phoneNumber
        _state.update { current ->
            current.copy(
                isCallAvailable = isOnline != null
            )
        }
    }

    fun callDriver() {
        // Calls cancelPolling before invoking the call handler, then calls startPolling after a
        // fixed 10 second delay; leaving the screen cancels viewModelScope, so startPolling is
        // then never reached.
        viewModelScope.launch {
            cancelPolling()
            driverCallController()
            delay(10_000)
            startPolling()
        }
    }

    fun setLiveLocationSharing(isSharing: Boolean) {

        // The choice is saved as ON or OFF, never UNKNOWN, and onBookingLoaded shows the sharing
        // prompt only while the stored status is UNKNOWN.
        if(isSharing) {
            livePassengerLocationUseCase.saveLocationShareStatus(LocationShareStatus.ON)
            trackEvent(navigationEvents, LiveLocationShared)
        } else {
            livePassengerLocationUseCase.saveLocationShareStatus(LocationShareStatus.OFF)
            trackEvent(navigationEvents, LiveLocationNotShared)
        }

        _state.update {
            it.copy (
                showLiveLocationSharingScreen = false
            )
        }
    }

    /** Cancelling from the ride's details asks to confirm first; calling goes to the call. */
    fun onEvent(event: ZalvoBexScreenEvent) {
        when (event) {
            ZalvoBexScreenEvent.CancelBooking -> showCancelDialog()
            ZalvoBexScreenEvent.CallRequestCall -> callDriver()
        }
    }

    /**
     * Like the other callbacks below, this only passes navigationEvents and an event object to
     * trackEvent; onCancelDialogDismissed is the only one that is not an override.
     */
    override fun onBookingDismissed() {
        trackEvent(navigationEvents, BookingDismissed)
    }

    override fun onBookingLoaded() {
        viewModelScope.launch {
            updateCallButtonAvailability()
            // The fare is fetched on the IO dispatcher only when none is cached, so later loads
            // reuse the first result.
            if(driverInfo == null) {
                withContext(Dispatchers.IO) {
                    fetchFareCoroutine(this@ZalvoBexViewModel)
                }
            }

            val pricing: DomainBookingPricing? = booking?.pricing

            // Payment details exist only when the booking has pricing; the currency comes from the
            // cached fare, else from configuration, and isRoundTrip is always passed as true.
            val bookingDetailsModel: List<PaymentDetailModel>? =
                if (pricing != null) {
                    createBookingDetails(
                        bookingPricing = pricing,
                        stringResolver = this@ZalvoBexViewModel,
                        feeMapper = pricingFormatter,
                        currencyCode = driverInfo?.currencyCode ?: configurationRepository.getCurrencyCode(),
                        isRoundTrip = true
                    )
                } else null

            // A booking without pricing gets an empty fee explanation list instead of null.
            val calculatedFees = if (booking?.pricing == null) emptyList() else fareCalculator.buildFeeMessages(booking!!.pricing!!)

            _state.update { current ->
                val b: Booking? = booking
                // Every load first resets the title to the confirmed string; the config check
                // below may then replace it.
                current.copy(
                    waitingScreenTitle = StringResolver.getString(this@ZalvoBexViewModel, R.string.confirmed),
                    bookingDetailsAvailable = true,
                    screenType = toWaitScreenState(booking?.garriNia),
                    bookingsDetailsModel = b?.let {
                        // The booking is copied with the cached fare put in, and an empty string
                        // is the last fallback for the currency code.
                        BookingUiMapper.toBookingUi(
                            context = getApplication(),
                            booking = it.copy(fare = driverInfo),
                            dateFormatter = driverInfoMapper,
                            timeFormatter = vehicleMapper,
                            fareFormatter = locationFormatter,
                            currencyCode = driverInfo?.currencyCode ?: configurationRepository.getCurrencyCode() ?: "",
                        )
                    },
                    paymentDetailList = bookingDetailsModel,
                    howFeesWorkExplanation = calculatedFees,
                    showLiveLocationSharingScreen = livePassengerLocationUseCase.getLocationShareStatus() == LocationShareStatus.UNKNOWN
                )
            }

            /** Overrides the title when the waiting screen config reports a confirmed booking */
            if (booking?.passengerAppWaitingScreenConfig?.domainScreenCode == WaitingScreenCode.BOOKING_CONFIRMED) {
                val resolvedScreenTitle = booking?.passengerAppWaitingScreenConfig?.title
                // A config title wins; otherwise a short wait shows the confirmed text and any
                // other wait shows the in-progress text.
                val overrideTitle = when (booking?.garriNia) {
                    DomainGarriNia.ASSIGNING_DRIVER_SHORT_WAIT -> resolvedScreenTitle
                        ?: StringResolver.getString(this@ZalvoBexViewModel, R.string.confirmed)

                    else -> resolvedScreenTitle
                        ?: StringResolver.getString(this@ZalvoBexViewModel, R.string.bookingInProgress)
                }

                // A config without subtitles sets messages to null, which sends the animation back
                // to defaultMessages.
                messages = booking?.passengerAppWaitingScreenConfig?.subtitles
                _state.update {
                    it.copy(
                        waitingScreenTitle = overrideTitle
                    )
                }

                // A second animation starts only when none is running and the booking is on a
                // short wait, so repeated loads do not stack animations.
                if (waitJob?.isActive != true && toWaitScreenState(booking?.garriNia) == ScreenType.SHORT_WAIT_SCREEN) {
                    waitJob?.cancel()
                    waitJob = null
                    waitJob = viewModelScope.launch {
                        animateShortWaitingScreen()
                    }
                }
            }

        }
    }

    /**
     * Records that cancelling began.
     */
    override fun onCancelStarted(){
        trackEvent(navigationEvents, CancelStarted)
    }

    fun onCancelDialogDismissed(){
        trackEvent(navigationEvents, CancelDialogDismissed)
    }

    override fun onCancelDialogPrepared(){
        trackEvent(navigationEvents, CancelDialogPrepared)
    }

    /**
     * Records the completed cancellation.
     */
    override fun onBookingCancelled(){
        trackEvent(navigationEvents, BookingCancelled)
    }
}
