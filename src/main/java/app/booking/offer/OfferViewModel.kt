/*
 * Drives the ride-offer screen: it loads the payment method, the offer groups, the selected offer
 * and the coupon, and it sends and settles a booking request. Three load-state LiveData fields (0
 * loaded, 1 failed, 2 loading) feed a MediatorLiveData that folds them into one screen state.
 * Display data is kept in the MutableStateFlow uiState and is rebuilt by copy-on-update calls.
 * Booking runs from onBookButtonClick to sendBookingRequest, which checks the fare and then starts
 * bookingJob; confirmBooking then maps each BookingResult to a dialog, a navigator callback or a
 * reset. bookingJob is shared state: a non-null job blocks a second request, and a null or
 * cancelled job makes confirmBooking drop the placed booking's answer.
 */
package app.booking.offer

import app.R
import app.analytics.AnalyticsTracker
import app.dialog.events.BaseDialogEvent
import app.dialog.events.GenericErrorEvent
import app.monetary.TipType as AmountType
import analytics.events2.BookingViewedEvent
import analytics.events2.CreateBookingSelectedEvent
import analytics.events2.CreatePrebookSelectedEvent
import analytics.events2.PartnerFleetMessageViewedEvent
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.AcknowledgeBookingAction as DuplicateBookingWarning
import app.booking.domain.FleetType
import app.booking.domain.Offer
import app.booking.domain.Fleet as OfferGroup
import app.booking.domain.Fleets as OfferGroups
import app.core.Event
import app.ui.common.BaseViewModel
import app.ui.common.PropertyModel as DisplayValue
import app.ui.common.trackEvent
import app.domain.getcoupon.GetBookingCouponUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl as GetBookingDateUseCase
import app.booking.current.CurrentBookingHolder as BookingDetailsUpdater
import zalralio.ZalraLioUseCaseImpl as ZalraLioUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.booking.notes2.HasCurrentBookingNotesUseCase
import zenvavel.SaveNotPlacedZenvaVelUseCase
import booking.result.BookingResult
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.configuration.ConfigurationRepository
import app.booking3.CreateBookingUseCaseImpl as ConfirmBookingUseCase
import domain.coupon.DomainCoupon as Coupon
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase as CouponValidator
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl as FetchCurrentOfferUseCase
import app.dialog.events.BookingCountValidationError as BookingCountErrorDialogModel
import app.dialog.events.BusinessPaymentSelectedDialogEvent as BusinessPaymentConfirmationDialogModel
import app.dialog.events.BookingDateValidationError as DateValidationErrorDialogModel
import app.dialog.events.GenericDialogErrorEventMessageFromBE as ErrorDialogModel
import app.dialog.events.GenericDialogErrorEvent as GenericErrorDialogModel
import app.dialog.events.DefaultRetryEvent as OutOfServiceDialogModel
import app.usecase.eta.SaveCurrentBookingEtaUseCase
import app.async.ExecutorUtils
import app.ui.mapping.FareFormatter.formatFare
import app.fare.usecase.FetchFareForOfferUseCase
import app.fare.format.FareDisplayFormatter
import flight.FlightInfo
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase as FleetsFetcher
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import googlepay.prompt.RequestGooglePayPromptUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.booking.AppLogger
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.BookingConfirmationEvent
import app.booking.logTag
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl as NativePaySession
import com.belronex.core.presentation.AddressFieldType
import ui.offer.OfferCellModel as OfferCardModel
import app.booking.pickup.BookingRouteUseCase as FetchOffersUseCase
import app.coverage.CoverageResult as OffersResult
import app.coupon.model.BadgeModel
import app.coupon.model.OptionCellModel as OptionButtonModel
import app.coupon.model.PrimaryButtonModel
import app.parcel.GooglePayMethod as NativePayPaymentMethod
import app.parcel.PaymentMethod
import app.parcel.getFullDescription as getContentDescription
import app.parcel.getShortDescription as getSubtitle
import app.parcel.getDisplayTitle as getTitle
import app.parcel.isWalletOrPersonalCard
import app.paymentmethodlist.PaymentMethodItemModel
import paymentmethod.fallback.PaymentMethodFetcher as PaymentService
import app.payment.state.PaymentStateRepository as PaymentSelection
import app.fare2.FareType as PriceType
import promo.ShouldShowPromoCodeUseCase
import app.result.Outcome as ActionResult
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.result.Result as DataResult
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl as SelectedCouponUseCase
import app.fields.FieldLayoutMode as LayoutMode
import app.fields.VehicleType
import ui.StringResolver.getLabelForType
import ui.StringResolver.getQuantityText
import app.resources.resolveString as getString
import app.resources.formatString as getString
import ui.StringResolver.getCardBrandIcon
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The constructor takes use cases plus plain function values for navigation and authorization, so
 * the view model calls these lambdas to leave the screen. fetchFleetsUseCase is a constructor
 * parameter only and is not kept as a property.
 */
class OfferViewModel(
    application: Application,
    val fetchCurrentOfferUseCase: FetchCurrentOfferUseCase,
    val saveNotPlacedZenvaVelUseCase: SaveNotPlacedZenvaVelUseCase,
    val fetchOffersUseCase: FetchOffersUseCase,
    val paymentMethodsUseCase: PaymentService,
    val paymentSelectionUseCase: PaymentSelection,
    val fetchFareForOfferUseCase: FetchFareForOfferUseCase,
    val saveZenvaVelUseCase: SaveCurrentBookingEtaUseCase,
    val hasCurrentBookingNotesUseCase: HasCurrentBookingNotesUseCase,
    val getBookingDateUseCase: GetBookingDateUseCase,
    val getBookingCouponUseCase: GetBookingCouponUseCase,
    val confirmBookingUseCase: ConfirmBookingUseCase,
    val analyticsTracker: AnalyticsTracker,
    val configurationRepository: ConfigurationRepository,
    val shouldShowPromoCodeUseCase: ShouldShowPromoCodeUseCase,
    val shouldShowBusinessPaymentPromptUseCase: ShouldShowBusinessPaymentPromptUseCase,
    fetchFleetsUseCase: FleetsFetcher,
    val executorUtils: ExecutorUtils,
    val fareFormatter: FareDisplayFormatter,
    val displayFormatter: SuffixFormatter,
    val currencyFormatter: CurrencyTextFormatter,
    val googlePayPromptUseCase: RequestGooglePayPromptUseCase,
    val formatter: CreateStripeNativePaymentMethodUseCase,
    val bookingInfoSource: suspend (AddressFieldType, Boolean) -> Unit,
    val couponLoader: () -> Any?,
    val paymentMethodNavigator: () -> Unit,
    val travelRulesValidator: () -> Unit,
    val bookingAuthorizer: (String?, String?) -> Unit,
    val navigator: suspend () -> Unit,
    val customFieldsNavigator: () -> Unit,
    val flightNavigator: () -> Unit,
    val vehicleNavigator: (String?) -> Unit,
    val reviewNavigator: () -> Unit,
    val mainNavigator: suspend () -> Any?,
    val selectedCouponUseCase: SelectedCouponUseCase,
    val couponValidator: CouponValidator,
    val nativePaySession: NativePaySession,
    val zalraLioUseCase: ZalraLioUseCase,
    val currentBookingHolder: FetchCurrentInMemoryBookingUseCase,
    val bookingDetailsUpdater: BookingDetailsUpdater,
) : BaseViewModel(application) {

    // The booking request in flight. sendBookingRequest refuses to start while it is non-null, and
    // confirmBooking ignores a placed booking's answer once it is null or cancelled. postDialog,
    // resetScreen and the final cleanup of confirmBooking set it back to null.
    var bookingJob: Job? = null
    // The last successful offer route. It is null until loadOffers succeeds with at least one
    // group, and clearOfferSelection and resetScreen null it again.
    var offerGroupsState: OfferGroups? = null
    // The group that holds selectedOfferId. computeOfferScreenState recomputes it, and its size
    // decides whether the offer card offers a change action.
    var selectedOfferGroup: OfferGroup? = null
    // The id is kept across clearOfferSelection, so a reload can find the same offer again in the
    // new groups.
    var selectedOfferId: String? = null
    // Looked up by id across every group. It stays null when the id matches no offer.
    var selectedOffer: Offer? = null
    // Set only by loadPaymentMethod, and only to a method that passed validation. A null value
    // hides the coupon section and clears any selected coupon.
    var selectedPaymentMethod: PaymentMethod? = null
    // A non-null value marks a prebooking. It switches the book button subtitle and the analytics
    // event that onBookButtonClick sends.
    var scheduledTime: ZonedDateTime? = null
    // The business-payment prompt is shown at most once until resetScreen clears this flag.
    // Because of that, the second sendBookingRequest after the user acknowledges the prompt goes
    // straight to placing the booking.
    var hasShownConfirmation: Boolean = false
    // Passed to placeBooking. It becomes true only when the user acknowledges the
    // duplicate-booking warning, and the cleanup at the end of confirmBooking turns it off again.
    var isPaymentRequested: Boolean = false

    // The screen's whole display state. Every change goes through update with a copy, so
    // concurrent coroutines cannot overwrite each other's fields.
    val uiState = MutableStateFlow(OfferViewState())
    // HIDDEN is set when the route fails or has no coverage. load sets it back to WRAP before
    // loading again.
    var layoutMode: LayoutMode = LayoutMode.WRAP
    // The fare-refresh jobs. hasPriceIncreased joins a snapshot of this list so it compares fares
    // only after the refresh has finished.
    val offerJobs = ArrayList<Job>()
    // Cancelled before each new collection, so repeated load calls never leave two collectors of
    // payment-method updates running.
    private var paymentUpdatesJob: Job? = null
    private var couponUpdatesJob: Job? = null
    // One entry per offer in the selected group. Each value starts with the offer's ETA as text;
    // fares are filled in later.
    val offerSelections = LinkedHashMap<Offer, DomainOfferProps>()
    // Holds at most one offer: the selected one or the group's first. Its value is the same
    // DomainOfferProps object as in offerSelections, so a fare stored through one map is seen
    // through the other.
    val couponSelections = LinkedHashMap<Offer, DomainOfferProps>()
    // Posted as true when a fare rose before booking, in place of sending the request.
    val submitRequested = MutableLiveData(false)
    val layoutChangeEvent = MutableLiveData<Event<LayoutChange>>()
    val bookingSuccessEvent = MutableLiveData<BookingConfirmationEvent>()

    // Load states: 0 = loaded, 1 = failed, 2 = loading
    val offersLoadState = MutableLiveData<Int>().apply { value = 2 }
    val couponsLoadState = MutableLiveData<Int>().apply { value = 2 }
    val selectedOfferLoadState = MutableLiveData<Int>().apply { value = 2 }
    // Recomputes the screen state whenever any of the three load states changes. MediatorLiveData
    // only watches its sources while it has an active observer, so the screen must observe this
    // field for the screen state to move.
    val refreshTrigger = MediatorLiveData<Unit>().apply {
        addSource(selectedOfferLoadState, ObserverAdapter { updateScreenState() })
        addSource(offersLoadState, ObserverAdapter { updateScreenState() })
        addSource(couponsLoadState, ObserverAdapter { updateScreenState() })
    }
    // Holds the duplicate-booking warning with its acknowledge and dismiss callbacks. Each of
    // those callbacks posts null, which takes the warning away.
    val pendingAcknowledgement = MutableLiveData<DuplicateBookingWarning?>(null)
    /** The screen's dialogs: the base's message events, which the screen shows. */
    val dialogEvents get() = messageEvents
    /** The business-payment prompt (a `DialogEventBase`, which only the prompt stream takes), shown as the native pay prompt is. */
    val confirmationDialogEvents get() = analyticsEvents

    init {
        // The startup work runs as a coroutine in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(block = InitializeOfferScreen(this))
    }

    // Returns null unless isVisible is exactly true, so a null flag hides the section like false
    // does. The badge carries the in-progress flag with a fixed icon.
    private fun createOptionalSection(
        isVisible: Boolean?,
        isInProgress: Boolean,
        title: String,
        startIcon: Int,
        onClick: () -> Unit,
    ): OptionButtonModel? {
        var section: OptionButtonModel? = null
        // Sections that are not visible come back as null. updateActionSections drops those nulls
        // before publishing the section list.
        if (isVisible == true) {
            val badge = BadgeModel(isInProgress, icon = 2131165489)
            section = OptionButtonModel(startIcon, title, badge, onClick, true)
        }
        return section
    }

    // Dismissing this dialog stops the book button's spinner, so the user can tap the button
    // again.
    private fun createErrorDialog(message: String?): BaseDialogEvent {
        return GenericErrorEvent(messageString = message, onDismiss = { setSubmitting(isSubmitting = false) })
    }

    // Fetches the booking route and turns its result into offersLoadState. Success with groups
    // gives 0, and success without groups or NoOffersError gives 1. The coverage and error cases
    // hide the layout and show a dialog whose retry calls load and whose cancel leaves the screen.
    internal suspend fun loadOffers() {
        uiState.update { it.copy(partnerFleetInfo = null) }
        // postValue hands the value to the main thread later, and a later post before delivery
        // replaces it. A quick 2 followed by 0 can therefore reach observers as 0 alone.
        offersLoadState.postValue(2)
        when (val result = fetchOffersUseCase.getCurrentBookingRoute()) {
            is OffersResult.SuccessResult -> {
                // Old selection state is dropped before new groups are stored. This also clears
                // the stored offer and its native-pay properties.
                clearOfferSelection()
                // An empty group list counts as a failure and does not overwrite offerGroupsState,
                // which clearOfferSelection has just set to null.
                if (result.data.fleets.isNotEmpty()) {
                    offerGroupsState = result.data
                    offersLoadState.postValue(0)
                } else {
                    offersLoadState.postValue(1)
                }
            }
            is OffersResult.NoCoverageError -> {
                // The layout is hidden and a layout-change event is posted, so the screen
                // collapses while the dialog is shown.
                layoutMode = LayoutMode.HIDDEN
                layoutChangeEvent.postValue(Event(LayoutChange))
                dialogEvents.postValue(
                    Event(OutOfServiceDialogModel(titleRes = R.string.default_service_dialog_no_shown_title,
                        messageRes = R.string.default_service_dialog_no_shown_body, onCancel = ::requestDismiss, positiveAction = ::load))
                )
                // Marked loaded, not failed: the dialog handles this outcome, so the screen state
                // does not also switch to failure.
                offersLoadState.postValue(0)
            }
            is OffersResult.ErrorResult -> {
                layoutMode = LayoutMode.HIDDEN
                layoutChangeEvent.postValue(Event(LayoutChange))
                dialogEvents.postValue(
                    Event(ErrorDialogModel(result.error, onConfirm = ::load, onCancel = ::requestDismiss))
                )
                offersLoadState.postValue(0)
            }
            is OffersResult.NoOffersError -> {
                // Unlike the empty-success case, this also ends in state 1 after the selection is
                // cleared.
                clearOfferSelection()
                offersLoadState.postValue(1)
            }
        }
    }

    // Refreshes the fares, then compares the selected offer's fare before and after. A missing
    // fare on either side means no increase, and different fare types count as one. FIXED and
    // ESTIMATE prices must strictly grow. For RANGE, a rise of either bound counts, and a null
    // bound is read as 0.0. Example: a range of 10–20 that becomes 10–22 gives true, while 12 that
    // becomes 12 gives false.
    private suspend fun hasPriceIncreased(): Boolean {
        var isIncreased = true
        // Read before the refresh starts. The selected offer must be a key of offerSelections for
        // any fare to be found.
        val previousFare = offerSelections[selectedOffer]?.domainFare
        // Starts a refresh job for each coupon-selection offer. Joining a copy of offerJobs waits
        // for all of them, and the copy keeps launchOfferJobs from changing the list during the
        // wait.
        launchOfferJobs()
        offerJobs.toList().joinAll()
        val currentFare = offerSelections[selectedOffer]?.domainFare
        // Either fare missing makes the result false.
        if (currentFare != null && previousFare != null) {
            val type = currentFare.type
            // Fares of different types count as an increase
            if (type == previousFare.type) {
                when (type) {
                    PriceType.FIXED -> {
                        val current = currentFare.price
                        val previous = previousFare.price
                        // Equal prices or a drop leave isIncreased false. Example: a previous
                        // price of 12.0 and a current one of 12.0 is no increase.
                        if (current == null || previous == null || !(current > previous)) {
                            isIncreased = false
                        }
                    }
                    PriceType.ESTIMATE -> {
                        val current = currentFare.price
                        val previous = previousFare.price
                        if (current == null || previous == null || !(current > previous)) {
                            isIncreased = false
                        }
                    }
                    PriceType.RANGE -> {
                        val current = currentFare.priceRange
                        val previous = previousFare.priceRange
                        // Both bounds must fail to grow for the result to be false. A rise in only
                        // the minimum, such as 10–20 to 11–20, still counts as an increase.
                        if (current == null || previous == null ||
                            !((current.minimumPrice ?: 0.0) > (previous.minimumPrice ?: 0.0)) &&
                            !((current.maximumPrice ?: 0.0) > (previous.maximumPrice ?: 0.0))
                        ) {
                            isIncreased = false
                        }
                    }
                }
            }
        } else {
            isIncreased = false
        }
        return isIncreased
    }

    // Loads the stored payment method and keeps it only when the validation answers Empty; an
    // error or any other validation result leaves no method. The payment cell is rebuilt from the
    // outcome. Without a wallet or personal card the selected coupon is cleared and the sections
    // recomputed. Coupons are then marked loaded in every case.
    internal suspend fun loadPaymentMethod() {
        val paymentMethod = when (val result = paymentMethodsUseCase.fetchPaymentMethod()) {
            is DataResult.Success -> {
                // A fetched method that fails validation is treated like a failed fetch.
                if (paymentSelectionUseCase.validate(result.data) is ActionResult.Empty) result.data else null
            }
            is DataResult.Error -> null
        }
        selectedPaymentMethod = paymentMethod
        uiState.update { it.copy(selectedPaymentModel = buildPaymentSheetState()) }
        val method = selectedPaymentMethod
        // Only wallet or personal-card methods may carry a coupon, so any other method, or none,
        // removes it.
        if (method == null || !method.isWalletOrPersonalCard) {
            selectedCouponUseCase.setCurrentSelectedCoupon(null)
            onCouponSelected()
        }
        // Marked loaded whatever the fetch returned, so a failed payment fetch never holds the
        // screen in the loading state.
        couponsLoadState.postValue(0)
    }

    // Places the booking and handles its result. Every way out of the labelled run block reaches
    // the shared cleanup at the end: it cancels and clears bookingJob, drops isPaymentRequested,
    // clears native-pay properties and resets the started flag. The plain return for native pay
    // skips that cleanup. Most error results go through postDialog, which stops the spinner and
    // clears bookingJob.
    internal suspend fun confirmBooking() {
        run booking@{
            // When the prompt check fails, the booking carries on as if no prompt were needed.
            when (val promptResult = shouldShowBusinessPaymentPromptUseCase.shouldShow()) {
                is DataResult.Success -> {
                    setSubmitting(isSubmitting = false)
                    // The first time, the prompt is shown and placing stops here. Acknowledging it
                    // records the prompt and sends the booking again; that pass finds
                    // hasShownConfirmation set and goes on to place the booking.
                    if (promptResult.data && !hasShownConfirmation) {
                        hasShownConfirmation = true
                        confirmationDialogEvents.postValue(
                            Event(
                                BusinessPaymentConfirmationDialogModel(
                                    ::onBusinessPaymentSelectedConfirmationDialogAcknowledged,
                                    ::onBusinessPaymentSelectedConfirmationDialogDismissed,
                                    ::onBusinessPaymentSelectedConfirmationDialogDismissed,
                                )
                            )
                        )
                        // Leaving the block runs the shared cleanup, so bookingJob is null again
                        // before the acknowledgement sends a new request.
                        return@booking
                    }
                }
                is DataResult.Error -> Unit
            }
            // The spinner comes back on here because the prompt check above turned it off for any
            // successful answer.
            setSubmitting(isSubmitting = true)
            // Native pay has to be authorized before anything is placed. The trip selection is
            // shown instead, and the plain return skips the shared cleanup below so tormenix state
            // stays visible.
            if (selectedPaymentMethod is NativePayPaymentMethod && !nativePaySession.hesTormenixPaymentPropertiesSelected()) {
                bookingJob?.cancel()
                bookingJob = null
                uiState.update {
                    it.copy(
                        tormenixViewState = it.tormenixViewState.copy(
                            paymentMethodId = selectedPaymentMethod?.id,
                            isTripSelectionVisible = true,
                        )
                    )
                }
                setSubmitting(isSubmitting = false)
                return
            }

            // isPaymentRequested is true only on the pass that follows a duplicate-booking
            // acknowledgement.
            val result = confirmBookingUseCase.placeBooking(isPaymentRequested)
            val job = bookingJob
            // A reset or dismissal while the request was running nulls or cancels the job. The
            // answer is then dropped, and only the cleanup runs.
            if (job == null || job.isCancelled) {
                return@booking
            }
            when (result) {
                is BookingResult.PaymentAuthorizationRequired -> {
                    AppLogger.log(logTag(this), "Booking Payment Authorization required")
                    bookingJob?.cancel()
                    bookingJob = null
                    setSubmitting(isSubmitting = false)
                    bookingAuthorizer(result.url, result.authorization)
                }
                is BookingResult.Confirmed -> {
                    AppLogger.log(logTag(this), "Booking Confirmed", report = true)
                    // resetScreen nulls bookingJob, so the cancel in the shared cleanup below
                    // finds no job to cancel.
                    resetScreen()
                    resetScreen()
                    // The confirmed booking is handled on the IO dispatcher in a separate
                    // coroutine.
                    viewModelScope.launch(Dispatchers.IO, block = HandleBookingConfirmed(this))
                }
                is BookingResult.DateValidationError -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Date Validation Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Date Validation Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    // A displayable message from the error gets the error dialog. Otherwise the
                    // fixed date-validation dialog is shown; both stop the spinner through
                    // onBookingValidationErrorDialogShown.
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error, ::onBookingValidationErrorDialogShown)))
                    } else {
                        postDialog(Event(DateValidationErrorDialogModel(::onBookingValidationErrorDialogShown)))
                    }
                }
                is BookingResult.CountValidationError -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Count Validation Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Count Validation Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error, ::onBookingValidationErrorDialogShown)))
                    } else {
                        postDialog(Event(BookingCountErrorDialogModel(::onBookingValidationErrorDialogShown)))
                    }
                }
                is BookingResult.RequiresPaymentMethod -> {
                    AppLogger.log(logTag(this), "Booking Requires Payment Method", report = true)
                    paymentMethodNavigator()
                    setSubmitting(isSubmitting = false)
                }
                is BookingResult.RequiresCustomFields -> {
                    AppLogger.log(logTag(this), "Booking Requires Custom Fields", report = true)
                    customFieldsNavigator()
                    setSubmitting(isSubmitting = false)
                }
                is BookingResult.RequiresFlightInfo -> {
                    AppLogger.log(logTag(this), "Booking Requires Flight Info", report = true)
                    // The flight type is written into the not-yet-placed booking in memory before
                    // the flight screen opens. Any other booking state is left untouched, but the
                    // navigation still happens.
                    val bookingResult = currentBookingHolder.getCurrentBookingFromMemory()
                    if (bookingResult is BookingState.NotPlaced) {
                        val booking = bookingResult.domainBooking.copy(flightInfo = FlightInfo(type = result.flight))
                        bookingDetailsUpdater.currentBookingRepository.updateBooking(booking)
                    }
                    flightNavigator()
                    setSubmitting(isSubmitting = false)
                }
                is BookingResult.RequiresPaymentMethodUpdate -> {
                    AppLogger.log(logTag(this), "Booking Requires Payment Method Update", report = true)
                    setSubmitting(isSubmitting = false)
                }
                is BookingResult.CustomFieldsError -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Custom Fields Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Custom Fields Error", null, dispatcher.attributes)
                    }
                    // This branch posts the generic dialog directly, not through postDialog, so
                    // bookingJob is left for the shared cleanup to clear.
                    dialogEvents.postValue(Event(GenericErrorDialogModel()))
                    setSubmitting(isSubmitting = false)
                }
                is BookingResult.CouponValidationError -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Coupon Validation Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Coupon Validation Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(error?.message)))
                    }
                }
                is BookingResult.FullyBooked -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        // This result is written to the console log only; no remote log is sent
                        // for it.
                        dispatcher.consoleLogger.log(tag, "Fully Booked Error", null, null)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(error?.message)))
                    }
                }
                is BookingResult.DispatchError -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Dispatch Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Dispatch Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(result.error?.message)))
                    }
                }
                is BookingResult.NoDriverAvailable -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking No Driver Available Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking No Driver Available Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(result.error?.message)))
                    }
                }
                is BookingResult.DuplicateBooking -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Duplicate Booking Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Duplicate Booking Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(error?.message)))
                    }
                }
                is BookingResult.DuplicateBookingNotAcknowledged -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Duplicate Booking Not Acknowledged Error", null, null)
                        dispatcher.remoteLogger.log(
                            tag,
                            "Booking Duplicate Booking Not Acknowledged Error",
                            null,
                            dispatcher.attributes
                        )
                    }
                    // The spinner stays on while the warning is shown. Acknowledging sets
                    // isPaymentRequested and sends again; dismissing clears the flag and stops the
                    // spinner.
                    pendingAcknowledgement.postValue(
                        DuplicateBookingWarning(
                            result.error,
                            ::onDuplicateBookingAcknowledged,
                            ::onDuplicateBookingDismissed,
                        )
                    )
                }
                is BookingResult.TravelRulesError -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Travel Rules Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking Travel Rules Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(error?.message)))
                    }
                }
                is BookingResult.NoCashAllowed -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking No Cash Allowed Error", null, null)
                        dispatcher.remoteLogger.log(tag, "Booking No Cash Allowed Error", null, dispatcher.attributes)
                    }
                    val error = result.error
                    val dialog: BaseDialogEvent = if (error?.displayMessage != null) {
                        ErrorDialogModel(error)
                    } else {
                        val message = result.error?.message
                        // Without a displayable message, the fallback dialog uses its own
                        // positive-button resource. Dismissing it stops the spinner like the other
                        // fallback dialogs do.
                        GenericErrorEvent(messageString = message, positiveButtonRes = 2131951682, onDismiss = { setSubmitting(isSubmitting = false) })
                    }
                    postDialog(Event(dialog))
                }
                is BookingResult.PaymentMethodNotAllowed -> {
                    val tag = logTag(this)
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, "Booking Payment Method Not Allowed Error", null, null)
                        dispatcher.remoteLogger.log(
                            tag,
                            "Booking Payment Method Not Allowed Error",
                            null,
                            dispatcher.attributes
                        )
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(error?.message)))
                    }
                }
                is BookingResult.RequiresNativePay -> {
                    AppLogger.log(logTag(this), "Booking Requires Native Pay", report = true)
                    setSubmitting(isSubmitting = false)
                }
                is BookingResult.GenericError -> {
                    val tag = logTag(this)
                    val message = "Booking Error: ${result.error}"
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, message, null, null)
                        dispatcher.remoteLogger.log(tag, message, null, dispatcher.attributes)
                    }
                    val error = result.error
                    if (error?.displayMessage != null) {
                        postDialog(Event(ErrorDialogModel(error)))
                    } else {
                        postDialog(Event(createErrorDialog(error?.message)))
                    }
                }
                else -> {
                    val tag = logTag(this)
                    val message = "Booking Error: $result"
                    AppLogger.dispatcher?.let { dispatcher ->
                        dispatcher.prepare()
                        dispatcher.consoleLogger.log(tag, message, null, null)
                        dispatcher.remoteLogger.log(tag, message, null, dispatcher.attributes)
                    }
                    dialogEvents.postValue(Event(GenericErrorDialogModel()))
                    setSubmitting(isSubmitting = false)
                }
            }
        }
        // Shared cleanup for every exit of the run block. After it, the next tap of the book
        // button can start a new request.
        bookingJob?.cancel()
        bookingJob = null
        isPaymentRequested = false
        clearTormenix()
        uiState.update { it.copy(isBookingProcessStarted = false) }
    }

    // Called with the previously selected id. A null id, or no selected extras, changes nothing.
    // Otherwise the extras are cleared and the reset confirmation is shown, because extras chosen
    // for one offer are dropped when another offer is picked.
    private suspend fun resetSelectedExtras(offerId: String?) {
        if (offerId == null) {
            return
        }
        val selectedExtras = uiState.value.extrasViewState.selectedExtras
        if (!selectedExtras.isNullOrEmpty()) {
            zalraLioUseCase.setSelectedZalraLio(null)
            setConfirmationRequired(true)
        }
    }

    // Reads the stored offer id first, then looks it up across all groups and applies the coupon
    // rules to it. Without loaded groups only the id is refreshed.
    internal suspend fun restoreSelectedOffer() {
        fetchSelectedOffer()
        val groups = offerGroupsState
        if (groups != null) {
            // Searches every group, not only the selected one. An id with no match sets
            // selectedOffer to null, and applyOfferSelection returns at once for a null offer.
            val offer = groups.fleets.flatMap { it.offers }.firstOrNull { it.id == selectedOfferId }
            selectedOffer = offer
            applyOfferSelection(offer)
        }
    }

    // A scheduled time gives the confirm title with the time as subtitle, formatted with a pattern
    // from resources in the default locale. A null time gives the book-now title. Either way the
    // button is rebuilt with onBookButtonClick as its action.
    internal fun setScheduledTime(time: ZonedDateTime?) {
        scheduledTime = time
        if (time != null) {
            uiState.update {
                it.copy(
                    bookButton = PrimaryButtonModel(
                        title = getString(R.string.booking_confirm_booking),
                        subtitle = time.format(
                            DateTimeFormatter.ofPattern(
                                getString(R.string.booking_date_confirm_schedule_date_format),
                                Locale.getDefault()
                            )
                        ),
                        onClick = this::onBookButtonClick
                    ),
                )
            }
            // The prebook flag follows the same null check as the button above.
            uiState.update {
                it.copy(
                    isPrebookTimeSet = true,
                )
            }

        } else {
            uiState.update {
                it.copy(
                    bookButton = PrimaryButtonModel(
                        title = getString(R.string.booking_book_now),
                        onClick = this::onBookButtonClick
                    ),
                )
            }
            uiState.update {
                it.copy(
                    isPrebookTimeSet = false,
                )
            }
        }
    }

    // Marks the selected offer as loading and asks for the current offer. On success it stores the
    // returned id, which may differ from the one asked for, and marks it loaded; any other result
    // marks it failed.
    suspend fun fetchSelectedOffer() {
        selectedOfferLoadState.postValue(2)
        // A null id is passed through orEmpty.
        val result = fetchCurrentOfferUseCase.fetchOffer(selectedOfferId.orEmpty())
        if (result is DataResult.Success) {
            selectedOfferId = result.data.id
            selectedOfferLoadState.postValue(0)
        } else {
            selectedOfferLoadState.postValue(1)
        }
    }

    // Finished jobs are removed first, so the list holds only running refreshes. One
    // RefreshOfferFare job is then started per coupon-selection offer, and couponSelections holds
    // at most one.
    fun launchOfferJobs() {
        // Without this pruning, completed jobs would pile up over repeated refreshes and show up
        // in every later join.
        offerJobs.removeAll { it.isCompleted }
        for (offer in couponSelections.keys) {
            val job = viewModelScope.launch(block = RefreshOfferFare(this, offer))
            offerJobs.add(job)
        }
    }

    // Reads the coupon from memory; a failed read is treated as having no coupon.
    suspend fun fetchCoupon(): Coupon? {
        return when (val result = getBookingCouponUseCase.getCouponFromMemory()) {
            is DataResult.Success -> result.data
            is DataResult.Error -> null
        }
    }

    // Builds the payment cell from selectedPaymentMethod. Without a method it shows the
    // select-payment title with no subtitle or description. Tapping the cell opens the payment
    // method screen.
    fun buildPaymentSheetState(): PaymentMethodItemModel {
        val paymentMethod = selectedPaymentMethod
        // The field is read into a local first so the null check and the title call see the same
        // value.
        val title = if (paymentMethod != null) {
            paymentMethod.getTitle(getContext())
        } else {
            getString(R.string.select_payment_method)
        }
        return PaymentMethodItemModel(
            cellModel = CellModel(
                title = title,
                subtitle = selectedPaymentMethod?.getSubtitle(getContext()),
                contentDescription = selectedPaymentMethod?.getContentDescription(getContext()),
                startIcon = IconModel(
                    resourceId = selectedPaymentMethod.getCardBrandIcon()
                ),
                onClick = ::requestPaymentSheet,
            ),
        )
    }

    // Every dialog posted through here ends the booking attempt: the spinner stops and bookingJob
    // is released, so the user can book again.
    fun postDialog(event: Event<BaseDialogEvent>) {
        setSubmitting(isSubmitting = false)
        bookingJob = null
        dialogEvents.postValue(event)
    }

    // Recomputes the action sections and then the offer state, in that order, inside one
    // coroutine.
    fun onCouponSelected() {
        viewModelScope.launch {
            updateActionSections()
            computeOfferScreenState()
        }
    }

    // The old extras are reset against the previous offer id before the new id is stored. Saving
    // the offer runs on the IO dispatcher, and the ETA is updated once that job ends. Coupon rules
    // and screen state are then recomputed for the new offer.
    fun onOfferSelected(domainOffer: Offer) {
        viewModelScope.launch {
            // The launched block reads selectedOfferId when it runs, so the id it passes depends
            // on whether it starts before the assignment below.
            resetSelectedExtras(selectedOfferId)
        }
        selectedOfferId = domainOffer.id
        val offerId = selectedOfferId
        // The selection is made from the loaded groups, and a tap is expected only after
        // loadOffers has stored them.
        val groups = offerGroupsState!!
        selectedOffer = groups.fleets.flatMap { it.offers }.firstOrNull { it.id == offerId }
        // updateEta waits for the save job to complete, cancelled or not, and then runs in its own
        // IO coroutine.
        viewModelScope.launch(Dispatchers.IO, block = OfferSelectedSuspend(this))
            .invokeOnCompletion { viewModelScope.launch(Dispatchers.IO) { updateEta() } }
        // applyOfferSelection may clear the coupon before computeOfferScreenState rebuilds the
        // offer card.
        viewModelScope.launch {
            applyOfferSelection(selectedOffer)
            computeOfferScreenState()
        }
    }

    // Rebuilds the option buttons: coupons, notes and extras, in that order, with hidden ones left
    // out. Coupons need promo codes on and a wallet or personal card. Notes always appear. Extras
    // need the selected offer to offer some and the feature flag to be on.
    suspend fun updateActionSections() {
        val isPromoCodeShown = when (val result = shouldShowPromoCodeUseCase.shouldShow()) {
            is DataResult.Success -> result.data
            is DataResult.Error -> false
        }
        // The notes badge flag is set only when hasNotes answers Empty.
        val hasNotes = hasCurrentBookingNotesUseCase.hasNotes() is ActionResult.Empty
        val paymentMethod = selectedPaymentMethod
        // A failed promo-code check counts as hidden.
        val isCouponsVisible = isPromoCodeShown && paymentMethod != null && paymentMethod.isWalletOrPersonalCard
        val hasCoupon = fetchCoupon() != null
        val couponsSection = createOptionalSection(
            isCouponsVisible,
            hasCoupon,
            getString(R.string.coupons),
            R.drawable.ic_discount,
            ::onCouponsClick
        )
        val notesSection = createOptionalSection(
            true,
            hasNotes,
            getString(R.string.booking_notes_label),
            R.drawable.ic_book,
            ::onNotesClick
        )

        // A failed read gives no count. A null list also gives null through the safe call.
        var extrasCount: Int? = when (val result = zalraLioUseCase.getSelectedZalraLio()) {
            is DataResult.Success -> result.data?.size
            is DataResult.Error -> null
        }
        // Zero selected extras shows no number. For example, 3 extras give the badge text "3",
        // while 0 gives null and the badge is off.
        if (extrasCount != null && extrasCount == 0) {
            extrasCount = null
        }
        // A null offer or null extras list gives null, which the check below treats as not
        // available.
        val hasAvailableExtras = selectedOffer?.attributeExtras?.let { it.isNotEmpty() }
        val badgeText = extrasCount?.toString()
        val extrasTitle = getString(2131951725)
        val onExtrasClick = { setExtrasVisibility(true) }
        var extrasSection: OptionButtonModel? = null
        // The extras section exists only when the offer has at least one extra. Its badge is on
        // only when there is count text.
        if (hasAvailableExtras == true) {
            val badge = BadgeModel(!badgeText.isNullOrEmpty(), badgeText)
            extrasSection = OptionButtonModel(2131165466, extrasTitle, badge, onExtrasClick, true)
        }

        val models = ArrayList<OptionButtonModel?>()
        models.add(couponsSection)
        models.add(notesSection)
        // The section is built even when the feature is off, but it is added to the list only when
        // the feature is on.
        if (uiState.value.extrasViewState.isExtrasEnabled) {
            models.add(extrasSection)
        }
        // filterNotNull drops hidden sections and keeps the order: coupons, notes, extras.
        uiState.update {
            it.copy(
                optionsButtonModels = models.filterNotNull()
            )
        }
    }

    // Clears the stored offer and native-pay state, then forgets the group, the offer and the
    // loaded groups. selectedOfferId is kept, so restoreSelectedOffer can find the same offer
    // again after a reload.
    suspend fun clearOfferSelection() {
        clearZenvaVel()
        selectedOfferGroup = null
        selectedOffer = null
        offerGroupsState = null
    }

    // The spinner and the started flag are set at once, before any check runs in the coroutine. A
    // request already in flight turns the spinner off and returns. A fare increase posts
    // submitRequested and returns without sending.
    fun sendBookingRequest() {
        setSubmitting(isSubmitting = true)
        uiState.update { it.copy(isBookingProcessStarted = true) }
        viewModelScope.launch {
            // Checked again after hasPriceIncreased, because that call suspends while the fares
            // refresh, and another request may have started in the meantime.
            if (bookingJob != null) {
                setSubmitting(isSubmitting = false)
                return@launch
            }
            // The price check refreshes the fares, so the booking is only sent after an up-to-date
            // fare has been compared.
            if (hasPriceIncreased()) {
                submitRequested.postValue(true)
                return@launch
            }
            if (bookingJob != null) {
                setSubmitting(isSubmitting = false)
                return@launch
            }
            // Recorded before it starts: the request's answer is dropped when no job is recorded (the screen was reset).
            bookingJob = viewModelScope.launch(Dispatchers.IO, CoroutineStart.LAZY, block = SendBookingRequestSuspend(this@OfferViewModel))
            bookingJob?.start()
        }
    }

    // Shows or hides the dialog asking to confirm that selected extras will be reset.
    fun setConfirmationRequired(required: Boolean) = uiState.update {
        it.copy(
            extrasViewState = it.extrasViewState.copy(
                isExtrasResetDialogVisible = required,
            )
        )
    }

    // The work runs in viewModelScope through SetExtrasVisibilitySuspend.
    fun setExtrasVisibility(isVisible: Boolean) {
        viewModelScope.launch(block = SetExtrasVisibilitySuspend(this, isVisible))
    }

    // Only the trip-selection visibility changes; the other native-pay fields are kept.
    fun updateLoadingState(isTripSelectionVisible: Boolean) = uiState.update {
        it.copy(
            tormenixViewState = it.tormenixViewState.copy(isTripSelectionVisible = isTripSelectionVisible)
        )
    }

    // Only the loading flag of an existing book button changes. A null button stays null.
    fun setSubmitting(isSubmitting: Boolean) =
        uiState.update {
            it.copy(
                bookButton = it.bookButton?.copy(isLoading = isSubmitting)
            )
        }

    // Folds the three load states into one. All three at 0 gives 0. Otherwise any 1 gives 1, and
    // otherwise any 2 gives 2. A failure wins over loading: with offers at 1 and coupons at 2 the
    // screen shows 1. If none of these match, for example when a state is null, the screen state
    // is left alone.
    fun updateScreenState() {
        val offersState = offersLoadState.value
        if (offersState != null && offersState == 0) {
            val selectedOfferState = selectedOfferLoadState.value
            if (selectedOfferState != null && selectedOfferState == 0) {
                val couponsState = couponsLoadState.value
                if (couponsState != null && couponsState == 0) {
                    setScreenState(0)
                    return
                }
            }
        }
        // Reached when at least one state is not 0, so one failure is enough for the failed
        // screen.
        if (offersLoadState.value == 1 || selectedOfferLoadState.value == 1 || couponsLoadState.value == 1) {
            setScreenState(1)
            return
        }
        // Only states still loading are left at this point.
        if (offersLoadState.value == 2 || selectedOfferLoadState.value == 2 || couponsLoadState.value == 2) {
            setScreenState(2)
        }
    }

    // Builds the offer cards from couponSelections, sorted by OfferPairComparator, and publishes
    // the first card as the current offer. A layout change is posted when a card exists. The
    // partner-fleet line is filled in only for partner offers.
    suspend fun updateOffersUI() {
        // Each card's values come from the shared DomainOfferProps entry, so fares written by the
        // refresh jobs show up here.
        val offerCards = couponSelections.toList().sortedWith(OfferPairComparator()).map { pair ->
            val offer = pair.first
            val selection = pair.second
            val fare = selection.domainFare
            val originalFare = selection.domainDiscountedFare
            val formatter = fareFormatter
            val coupon = fetchCoupon()
            val groupSize = selectedOfferGroup?.offers?.size ?: 0
            // The change action is offered only when the group holds more than one offer; a single
            // offer gets no change click.
            val onChangeClick = if (groupSize > 1) vehicleNavigator else null
            val currencyCode = uiState.value.currencyCode
            val vehicleType = offer.vehicleType
            val capacity = offer.seats
            // More than six seats selects the first icon. For example, 7 seats takes the first and
            // 4 seats take the second.
            val capacityIcon = if (capacity > 6) 2131165561 else 2131165560
            val capacityText = getQuantityText(capacity, capacity.toString())
            val isWheelchairAccessible = VehicleType.WHEELCHAIR == vehicleType
            val price = if (fare == null) null else formatFare(formatter, fare, currencyCode).text
            val originalPrice = if (originalFare == null) null else formatFare(formatter, originalFare, currencyCode).text
            val fareText = getContext().getLabelForType(fare)
            val formattedFare = formatFare(formatter, fare, currencyCode)
            // A currency discount goes through the currency formatter. A percentage is cut to an
            // Int and goes through the suffix formatter, so 15.0 becomes 15. Any other type, or no
            // coupon, gives no text.
            val discountText = when (coupon?.discount?.type) {
                AmountType.CURRENCY -> currencyFormatter.format(coupon?.discount?.amountAsType, currencyCode)
                AmountType.PERCENTAGE -> displayFormatter.format(coupon?.discount?.amountAsType?.toInt())
                else -> null
            }
            // The label is the coupon code, a space and the discount text. It is visible only when
            // non-empty.
            val discountLabel = if (discountText != null) "${coupon?.code} $discountText" else null
            val discount = DisplayValue(discountLabel, !discountLabel.isNullOrEmpty())
            OfferCardModel(
                id = offer.id.orEmpty(),
                name = offer.name.orEmpty(),
                iconUrl = offer.iconUrl,
                fallbackIcon = capacityIcon,
                seats = capacityText,
                fare = price,
                discountedFare = originalPrice,
                costContentDescriptor = formattedFare.oneLine ?: formattedFare.text,
                eta = selection.eta.orEmpty(),
                fareType = fareText,
                coupon = discount,
                isAccessible = isWheelchairAccessible,
                onOfferItemSelected = onChangeClick,
                isBookingFeeApplied = offer.isBookingFeeApplied,
            )
        }

        // couponSelections holds at most one offer, so the first card is the selected offer's
        // card.
        val currentOffer = offerCards.firstOrNull()
        uiState.update {
            it.copy(
                currentOffer = currentOffer
            )
        }
        // The layout is re-measured only when a card is actually shown.
        if (currentOffer != null) {
            layoutChangeEvent.postValue(Event(LayoutChange))
        }
        uiState.update {
            // The analytics event is sent while the state is updated, and only for partner offers.
            // A missing network name formats as an empty name.
            val partnerFleetInfo = if (selectedOffer?.fleetType == FleetType.PARTNER) {
                trackEvent(analyticsTracker, PartnerFleetMessageViewedEvent)
                getString(2131952303, selectedOffer?.networkName ?: "")
            } else {
                null
            }
            it.copy(partnerFleetInfo = partnerFleetInfo)
        }
    }

    // Full reload. The payment method comes first because coupon visibility in
    // updateActionSections depends on it. Offers come before restoring the selection, since that
    // lookup searches offerGroupsState. The screen state is computed last, after the extras flag
    // and sections are set.
    fun load() {
        viewModelScope.launch {
            layoutMode = LayoutMode.WRAP
            // A method rejected here clears the coupon before the offers are loaded.
            loadPaymentMethod()
            showGooglePayDialogIfNeeded()
            // Loading the offers clears the current selection object but keeps selectedOfferId.
            loadOffers()
            // The stored offer is looked up again only when no selected offer with an id is left
            // after loadOffers.
            if (selectedOffer?.id == null) {
                restoreSelectedOffer()
            }
            uiState.update {
                it.copy(
                    extrasViewState = it.extrasViewState.copy(
                        isExtrasEnabled = configurationRepository.isAttributeExtrasFeatureEnabled()
                    )
                )
            }
            // Saving the offer and fetching the date run on the IO dispatcher in parallel, without
            // being awaited.
            viewModelScope.launch(Dispatchers.IO, block = OfferSelectedSuspend(this@OfferViewModel))
            viewModelScope.launch(Dispatchers.IO, block = FetchDateSuspend(this@OfferViewModel))
            // Any previous collector is cancelled first, so each load keeps exactly one
            // payment-update collector.
            paymentUpdatesJob?.cancel()
            paymentUpdatesJob = viewModelScope.launch(Dispatchers.IO, block = CollectPaymentMethodUpdates(this@OfferViewModel))
            uiState.update {
                it.copy(isPrebookButtonVisible = configurationRepository.isPreBookingEnabled())
            }
            // Run after the prebook flag update; it needs the payment method loaded above.
            updateActionSections()
            couponUpdatesJob?.cancel()
            // Same as the payment collector: the old coupon collector is replaced, not doubled.
            couponUpdatesJob = viewModelScope.launch(Dispatchers.IO, block = CollectCouponUpdates(this@OfferViewModel))
            computeOfferScreenState()
        }
    }

    /** The screen's start loads it (the fragment starts it once its observers are attached). */
    override fun onStart() = load()

    /** Each return to the screen refreshes the offers' fares. */
    override fun onResume() = refresh()

    // Tracks the screen view and refreshes the fares. The payment method is loaded again only when
    // none is selected.
    fun refresh() {
        trackEvent(analyticsTracker, BookingViewedEvent)
        launchOfferJobs()
        // A missing method is retried on the IO dispatcher.
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadPaymentMethod()
            }
        }
    }

    // The in-flight request is cancelled and the screen is reset. The stored offer and native-pay
    // state are cleared before navigating to the main screen.
    override fun requestDismiss() {
        bookingJob?.cancel()
        resetScreen()
        viewModelScope.launch(Dispatchers.IO) {
            clearZenvaVel()
            mainNavigator()
        }
    }

    // Matches the coupon to the offer. A null offer does nothing. With promo codes off nothing
    // changes. When the offer takes no coupons, the coupon is removed and the sections are
    // rebuilt. When canAddCoupon answers true nothing more is done. Otherwise the validator
    // applies or removes the coupon for the offer and the payment method, and calls
    // onCouponSelected.
    suspend fun applyOfferSelection(offer: Offer?) {
        if (offer == null) {
            return
        }
        // Only with promo codes on can the offer's coupon availability clear the coupon.
        if (configurationRepository.isPromoCodeEnabled()) {
            if (!couponValidator.areCouponsAvailableForOffer(offer)) {
                selectedCouponUseCase.setCurrentSelectedCoupon(null)
                updateActionSections()
                return
            }
        }
        // With promo codes off, the availability check above was skipped and the function ends
        // here.
        if (!configurationRepository.isPromoCodeEnabled()) {
            return
        }
        // A true answer leaves the coupon as it is.
        if (selectedCouponUseCase.canAddCoupon()) {
            return
        }
        // A null offer id is passed through orEmpty. onCouponSelected is the callback that
        // refreshes sections and offer state.
        couponValidator.applyRemoveCouponBasedOnConditions(offer.id.orEmpty(), selectedPaymentMethod, ::onCouponSelected)
    }

    // Clears the native-pay properties and hides trip selection, then stores no offer.
    suspend fun clearZenvaVel() {
        clearTormenix()
        saveNotPlacedZenvaVelUseCase.saveOffer(null)
    }

    // Clears the stored native-pay properties and hides the trip selection in one step.
    suspend fun clearTormenix() {
        nativePaySession.clearTormenixPaymentProperties()
        uiState.update {
            it.copy(
                tormenixViewState = it.tormenixViewState.copy(isTripSelectionVisible = false)
            )
        }
    }

    // Forgets the offer state and releases bookingJob without cancelling it. Any running request
    // then finds no job, and confirmBooking drops its answer. All three load states go to 2, so
    // refreshTrigger moves the screen to loading.
    fun resetScreen() {
        selectedOfferGroup = null
        selectedOffer = null
        offerGroupsState = null
        bookingJob = null
        // Cleared so the business-payment prompt can be shown again on the next booking attempt.
        hasShownConfirmation = false
        setSubmitting(isSubmitting = false)
        // The three posts each trigger updateScreenState. Since all three are 2, the result is the
        // loading state.
        couponsLoadState.postValue(2)
        selectedOfferLoadState.postValue(2)
        offersLoadState.postValue(2)
    }

    // Finds the group holding selectedOfferId and the offer itself, then rebuilds offerSelections
    // with one fresh entry per offer in that group. In a coroutine it fills couponSelections,
    // starts the fare refreshes and rebuilds the cards. Fares stored earlier are discarded here,
    // because every entry is new.
    fun computeOfferScreenState() {
        // A null or unknown id leaves no group, and with no group no offers or cards are built.
        selectedOfferGroup = offerGroupsState?.fleets?.firstOrNull { group ->
            group.offers.any { it.id == selectedOfferId }
        }
        val groups = offerGroupsState
        if (groups != null) {
            selectedOffer = groups.fleets.flatMap { it.offers }.firstOrNull { it.id == selectedOfferId }
        }
        // Rebuilt from the group each time, so offers from an earlier group never stay in the map.
        offerSelections.clear()
        selectedOfferGroup?.offers?.forEach { offer ->
            val selection = DomainOfferProps()
            selection.eta = offer.eta?.toString()
            offerSelections[offer] = selection
        }
        // couponSelections is cleared and refilled within the coroutine, just before the refresh
        // jobs read it.
        viewModelScope.launch {
            couponSelections.clear()
            // With no selected id, or an id the map lacks, the group's first offer is used. The
            // shared props object links the two maps.
            selectedOfferGroup?.let { group ->
                selectedOfferId?.let { offerId ->
                    offerSelections.keys.firstOrNull { it.id == offerId }?.let { offer ->
                        couponSelections[offer] = offerSelections[offer] ?: DomainOfferProps()
                    }
                } ?: group.offers.firstOrNull()?.let { offer ->
                    couponSelections[offer] = offerSelections[offer] ?: DomainOfferProps()
                }
            }
            // The refresh runs before the cards are built, but it is not awaited, so cards can
            // appear before fares arrive.
            launchOfferJobs()
            updateOffersUI()
        }
    }

    // The book button tracks which kind of booking was asked for, then sends the request.
    fun onBookButtonClick() {
        trackEvent(analyticsTracker, if (scheduledTime == null) CreateBookingSelectedEvent else CreatePrebookSelectedEvent)
        sendBookingRequest()
    }

    // The prompt is recorded as seen before the booking is sent again.
    fun onBusinessPaymentSelectedConfirmationDialogAcknowledged() {
        viewModelScope.launch {
            // The prompt is marked processed before the request is sent again.
            shouldShowBusinessPaymentPromptUseCase.process(true)
            sendBookingRequest()
        }
    }

    // Dismissing the business-payment prompt only stops the spinner, so no booking is placed.
    fun onBusinessPaymentSelectedConfirmationDialogDismissed() = setSubmitting(isSubmitting = false)

    // Callback of the validation dialogs. It stops the spinner, because postDialog alone does not
    // cover a dialog closing.
    fun onBookingValidationErrorDialogShown() = setSubmitting(isSubmitting = false)

    // The coupons section opens the review navigator.
    fun onCouponsClick() = reviewNavigator()

    // The notes section's badge follows the notes just saved.
    fun onNotesSubmitted() {
        viewModelScope.launch { updateActionSections() }
    }

    // The custom fields saved on the booking, the booking is sent again.
    fun onCustomFieldsSubmitted() = sendBookingRequest()

    // The flight saved on the booking, the booking is sent again.
    fun onCaltaRixSubmitted() = sendBookingRequest()

    // The notes section calls the travel-rules validator.
    fun onNotesClick() = travelRulesValidator()

    // The payment cell and the RequiresPaymentMethod result both open the same navigator.
    fun requestPaymentSheet() = paymentMethodNavigator()

    /** The Google Pay sheet's payment data: Google Pay becomes the ride's payment method and the booking goes on. */
    fun checkTokenSource(paymentData: String) {
        // The payment data is handled in a viewModelScope coroutine.
        viewModelScope.launch { requestGooglePayPaymentMethodFromIntent(paymentData) }
    }

    fun onDuplicateBookingAcknowledged() {
        // Set before sending, so the next placeBooking call passes true. The cleanup at the end of
        // that confirmBooking turns it off again.
        isPaymentRequested = true
        pendingAcknowledgement.postValue(null)
        sendBookingRequest()
    }

    fun onDuplicateBookingDismissed() {
        // Clears the warning and stops the spinner without sending anything.
        isPaymentRequested = false
        pendingAcknowledgement.postValue(null)
        setSubmitting(isSubmitting = false)
    }
}
