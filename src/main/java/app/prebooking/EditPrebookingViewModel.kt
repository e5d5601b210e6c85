/*
 * Holds the edit-screen state for an already placed pre-booking and publishes it to LiveData
 * fields and to the uiState flow. fetchPreBooking is the hub. It reads the placed booking from
 * memory and keeps the first copy as originalBooking. It then resolves the vehicle option,
 * compares the fare with the session's first one, builds the date, address and flight rows, and
 * fills the extras state. Several edits write a copy of booking back to the in-memory repository
 * or hand off to constructor callbacks, and every resume reads the booking again. requestDismiss
 * writes originalBooking back before dismissAction, while requestSave runs on the IO dispatcher
 * and drives the loading flag the buttons follow.
 */
package app.prebooking

import android.app.Application
import androidx.annotation.StringRes
import app.R
import ui.StringResolver.getQuantityText
import app.booking.extras.ExtrasItemModel
import app.ui.mapping.BookingUiMapper
import app.prebooking.requestSave as saveBookingInBackground
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.booking.address.AirportAddressChecker
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.Offer2
import app.booking.model.FlightInfoModel
import app.booking.pickup.BookingRouteUseCase
import app.booking.state.BookingState
import zenvavel.SavePlacedZenvaVelUseCase
import app.core.Event
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.InputFieldModel
import app.coupon.model.ToolbarModel
import app.configuration.ConfigurationRepository
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.dialog.events.NoCoverageNativeError
import app.dialog.events.PreBookingCancellationConfirmationEvent
import app.domain.DomainAttributeExtra
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.fare2.Fare
import app.fare2.FareType
import app.favourites.CurrencyAmountFormatter
import app.favourites.ResourceDateFormatter
import app.favourites.ShortTimeFormatter
import app.coverage.CoverageResult
import app.fields.VehicleType
import app.fields.ViaFieldType
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod2
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.updatebooking.UpdateBookingUseCaseImpl
import app.booking.cancel.CancelBookingUseCase
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base ViewModel for editing a pre-booking: date, addresses, vehicle, flight info and payment.
 * Subclasses implement the abstract actions.
 */
abstract class EditPrebookingViewModel(
    application: Application,
    private val dateFormatter: ResourceDateFormatter,
    internal val cancelBookingUseCase: CancelBookingUseCase,
    internal val bookingPriceUseCase: UpdateBookingUseCaseImpl,
    private val coverageRepository: BookingRouteUseCase,
    private val priceRepository: FetchCurrentBookingFareUseCase,
    private val preBookingRepository: FetchCurrentInMemoryBookingUseCase,
    internal val bookingUpdateUseCase: CurrentBookingHolder,
    private val flightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    private val vehicleSelectionUseCase: SavePlacedZenvaVelUseCase,
    internal val addressRepositoryUseCase: FetchCurrentBookingAddressesUseCase,
    private val addressRepository: AirportAddressChecker,
    internal val configurationRepository: ConfigurationRepository,
    private val priceFormatter: FareDisplayFormatterImpl,
    private val localeProvider: ShortTimeFormatter,
    private val timeFormatter: CurrencyAmountFormatter,
    private val onEditDate: () -> Unit,
    private val onEditPickup: () -> Unit,
    private val onEditDestination: () -> Unit,
    private val onEditVia: (String) -> Unit,
    private val onEditFlight: () -> Unit,
    @JvmField internal val onVehicleSelected: (String) -> Unit,
    internal val onAddVia: suspend () -> Unit,
    internal val onCancelBooking: suspend () -> Unit,
    private val dismissAction: suspend () -> Unit,
    internal val prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    internal val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
) : BaseViewModel(application) {

    // storage for all updated data.
    internal var originalBooking: Booking2? = null
    // The edited copy that the screen changes and shows. requestDismiss clears it but leaves
    // originalBooking in place.
    internal var booking: Booking2? = null
    // Fleet id tied to the vehicle row, set by fetchVehicleOptions. It is what the row click
    // passes when no offer matched. After a route error it keeps its previous value.
    private var vehicleTypeId: String? = null
    // Offer matched by the last fetchVehicleOptions. It is null when none matched or the route
    // call did not succeed.
    internal var selectedVehicle: Offer2? = null
    // Set only when a match exists, so unlike selectedVehicle it keeps the last matched offer
    // after a fetch that finds none.
    internal var selectedVehicleOption: Offer2? = null
    // False until the first fetchPriceUpdate of a session finishes. requestDismiss sets it back so
    // that a later session takes a new baseline.
    private var pricingInitialised = false
    // Fare from the first successful fetch of a session, the baseline that each later fare is
    // compared against.
    private var previousPrice: Fare? = null
    // Fare from the latest fetch, null after a failed one.
    private var currentPrice: Fare? = null
    // Currency used to format fares and extras. It starts empty, takes the booking's pricing
    // currency when that names one, and otherwise keeps what currencyCodeCoroutine or an earlier
    // booking set.
    internal var currencyCode: String = ""
    // Written by the callback that load hands to viasFeatureStatusCoroutine. It is read only when
    // buildItems makes the pickup row, so a change shows at the next build.
    private var addViaEnabled = false

    // error labels of the via fields, keyed by address id
    internal val addressLabels: LinkedHashMap<String, String> = LinkedHashMap()

    // loading state of the save request
    internal val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    // toolbar view-states : title and back button
    val toolbarState: MutableLiveData<ToolbarModel> = run {
        val data: MutableLiveData<ToolbarModel> = MutableLiveData()
        // postValue delivers later on the main thread, so toolbarState.value is still null right
        // after construction. The back icon runs requestDismiss.
        data.postValue(
            ToolbarModel(
                title = getString(R.string.pre_booking_edit),
                toolbarNavigationIconModel = IconModel(resourceId = 2131165463, onClick = ::requestDismiss)
            )
        )
        data
    }

    // Carries the booking's payment method. It is posted after each price fetch, after a payment
    // method change and when the Google Pay step answers with a booking.
    val priceState: MutableLiveData<PaymentMethod2> = MutableLiveData()
    // Banner built by fetchPriceUpdate: either both fares or the unchanged-cost text.
    val infoMessage: MutableLiveData<BannerModel> = MutableLiveData()
    // These rows are posted from buildItems, fetchFlightInfo and fetchVehicleOptions on each
    // fetchPreBooking run, so they follow the booking read last.
    val dateItem: MutableLiveData<InputFieldModel> = MutableLiveData()
    val addressItems: MutableLiveData<List<AddressInputFieldModel>> = MutableLiveData()
    val flightInfoState: MutableLiveData<FlightInfoModel> = MutableLiveData()
    val vehicleState: MutableLiveData<VehicleState> = MutableLiveData()

    val titleText: MutableLiveData<String> = MutableLiveData()

    // extras and offer state shown by the compose UI
    val uiState = MutableStateFlow(EditPrebookingScreenState())
    // Passes loading through unchanged. cancelButton reads it through the open
    // getLoadingStateForUi, so an override changes the source the button follows.
    private val loadingStateForUi: LiveData<Boolean> = loading.map { isLoading -> isLoading }
    open fun getLoadingStateForUi(): LiveData<Boolean> = loadingStateForUi

    // cancel ride button, loading while the save runs; it asks to confirm the cancellation
    open val cancelButton: LiveData<PrimaryButtonModel> = getLoadingStateForUi().map { isLoading ->
        PrimaryButtonModel(getString(2131952384), isLoading = isLoading, onClick = SetPaymentSelectorVisibleReference(this))
    }

    // save button view-states : text and click action
    val saveButtonState: MutableLiveData<PrimaryButtonModel> =
        MutableLiveData<PrimaryButtonModel>().apply {
            // Posted rather than set, so saveButtonState.value stays null until the main thread
            // handles the post. onActivityResult and authorisePayment copy from that value.
            postValue(
                PrimaryButtonModel(
                    title = getString(R.string.pre_booking_edit_save),
                    // the vehicle and the addresses are checked before the save is sent
                    onClick = ValidateAddressesTask(0, this@EditPrebookingViewModel, EditPrebookingViewModel::class.java, "requestSave", "requestSave()V", 0, 0)::invoke
                )
            )
        }

    // Both coroutines start at construction, before load or any fetch. observeViaAddressErrors
    // collects uiState and so runs until viewModelScope is cancelled.
    init {
        viewModelScope.launch { observeViaAddressErrors() }
        // The configured currency, for a booking whose pricing names none.
        viewModelScope.launch { currencyCodeCoroutine() }
    }

    // Runs from onStart, so it runs on each start. It refreshes the extras flag in uiState and
    // launches the vias status read, and neither waits for the other.
    open fun load() {
        viewModelScope.launch {
            uiState.update { current ->
                val isExtrasEnabled = configurationRepository.isAttributeExtrasFeatureEnabled()
                current.copy(
                    extrasViewState = current.extrasViewState.copy(areExtrasEnabled = isExtrasEnabled)
                )
            }
        }

        val onViasFeatureStatus: (Boolean) -> Unit = { isEnabled -> addViaEnabled = isEnabled }

        // The status arrives through the callback, not a return value. Until the callback first
        // fires, addViaEnabled stays false and the pickup row has no add icon.
        viewModelScope.launch { viasFeatureStatusCoroutine(onViasFeatureStatus) }
    }

    // The base's start hook runs the load.
    override fun onStart() = load()

    // Each resume tracks the screen and reads the in-memory booking again, which refreshes every
    // row and the price banner.
    final override fun onResume() {
        trackScreenView()
        fetchPreBooking()
    }

    // Clears the edit state, including the price baseline, so a following fetchPreBooking starts
    // over. originalBooking and currencyCode are kept.
    final override fun requestDismiss() {
        booking = null
        vehicleTypeId = null
        selectedVehicle = null
        selectedVehicleOption = null
        pricingInitialised = false
        previousPrice = null
        currentPrice = null

        // restore the booking as it was before editing
        viewModelScope.launch(Dispatchers.IO) {
            // Puts the first placed booking back over any copies saved during editing. If no
            // placed booking was ever read, originalBooking is null and only dismissAction runs.
            originalBooking?.let {
                bookingUpdateUseCase.currentBookingRepository.save(it)
            }
            // Runs after the restore in the same IO coroutine, so the restore is done before
            // dismissAction starts. It is invoked on the IO dispatcher.
            dismissAction.invoke()
        }
    }

    // There are two routes. A Google Pay method with id google_pay only asks the use case to
    // create a payment method from the booking's price and currency, either of which may be null,
    // and leaves booking unchanged. Any other method is copied onto booking and saved.
    fun onPaymentMethodChange(paymentMethod: PaymentMethod2) {
        // Google Pay creates its payment method from the booking price
        if (paymentMethod is GooglePayMethod && paymentMethod.id == "google_pay") {
            viewModelScope.launch {
                val priceToPay = booking?.fare?.price
                val currency = booking?.pricing?.currencyCode
                updatePaymentMethodUseCase.createGooglePayPaymentMethod(priceToPay, currency)
            }
            return
        }

        // When booking is null nothing is saved and priceState gets null.
        booking = booking?.copy(paymentMethod = paymentMethod)
        // The copy is captured here, so the IO save writes this version even if booking is
        // replaced before the save runs.
        booking?.also { copy ->
            viewModelScope.launch(Dispatchers.IO) {
                bookingUpdateUseCase.currentBookingRepository.save(copy)
            }
        }
        priceState.postValue(booking?.paymentMethod)
    }

    /** Google Pay answered: its payment data goes to the payment method use case. */
    fun handlePaymentSuccess(paymentData: String) {
        viewModelScope.launch { GooglePayResultHandler(this@EditPrebookingViewModel, paymentData)() }
    }

    /** The booking the Google Pay step answered with becomes the edited booking. */
    internal fun onViewModelActionReceived(updated: Booking2?) {
        // A null answer leaves booking and priceState as they are. A non-null answer is not
        // written to the repository here.
        updated ?: return
        booking = updated
        priceState.postValue(updated.paymentMethod)
    }

    internal fun onPaymentErrorActionReceived() {
        // Payment errors get the generic dialog, with no detail from the error.
        messageEvents.postValue(Event(GenericDialogErrorEvent()))
    }

    // Resolves resources through the application context, so it needs no view and works in the
    // property initialisers above.
    internal fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
        getApplication<Application>().getString(id, *formatArgs)

    private fun getCancellationFeeText(): String? = booking?.pricing?.cancellationFees?.let { fee ->
        timeFormatter.format(fee.toDouble(), currencyCode)
    }

    // Both branches close open dialogs first and post the same kind of confirmation; only the
    // title and message differ. The positive action reads booking.id when tapped, so a booking
    // cleared in between cancels nothing.
    fun showCancelDialog(isFreeCancellation: Boolean) {
        if (isFreeCancellation) {
            dismissDialogs()

            // Adjust message based on whether a cancellation fee exists
            val message = getCancellationFeeText()?.let {
                // With a fee, the free-cancellation text names it. Without one, the full-refund
                // text is used instead.
                getString(R.string.your_pre_booking_is_eligible_for_free_cancellation, it)
            } ?: getString(R.string.you_can_request_to_cancel_your_booking_and_get_full_refund)

            snackbarEvents.postValue(
                Event(
                    PreBookingCancellationConfirmationEvent(
                        titleString = getString(R.string.sure_you_want_to_cancel_your_pre_booking_questionmark),
                        messageString = message,
                        positiveAction = { booking?.id?.let { id -> viewModelScope.launch { cancelBooking(id) } } },
                        onShownCallback = ::showDatePicker
                    )
                )
            )
        } else {
            dismissDialogs()

            // Non-free cancellation logic
            val message = getCancellationFeeText()?.let {
                // The same string is used with or without the fee. When there is no fee it is
                // fetched with no format arguments.
                getString(R.string.cancellation_fee_applies, it)
            } ?: getString(R.string.cancellation_fee_applies)

            snackbarEvents.postValue(
                Event(
                    PreBookingCancellationConfirmationEvent(
                        titleString = getString(R.string.are_you_sure_you_want_to_cancel2),
                        messageString = message,
                        positiveAction = { booking?.id?.let { id -> viewModelScope.launch { cancelBooking(id) } } },
                        onShownCallback = ::showDatePicker
                    )
                )
            )
        }
    }

    /**
     * Maps the booking extras to their fare UI models.
     */
    private fun List<DomainAttributeExtra>.toPassengerFareUi(
    ): List<ExtrasItemModel> {
        // Keeps order and size: each extra maps to one row with isHidden false and the current
        // currencyCode, and an empty list gives an empty list.
        return this
            .map { extra ->
                with(BookingUiMapper) {
                    extra.toPassengerFareUi(
                        fareFormatter = priceFormatter,
                        currencyCode = currencyCode,
                        isHidden = false
                    )
                }
            }
    }

    /** Shows or hides the extras selection dialog. */
    fun setExtrasSelectionVisible(isVisible: Boolean) {
        // Changes only the visibility flag; the rest of extrasViewState is copied as it is.
        uiState.update { it.copy(extrasViewState = it.extrasViewState.copy(isExtrasSelectionVisible = isVisible)) }
    }

    /** Adds the offer's extra to the booking, or drops it when the booking has it, and saves. */
    fun onExtraSelected(extra: ExtrasItemModel) {
        // An absent booking or extras list counts as empty. The available extras are the offer
        // extras that updateUiState last put into uiState.
        val current = booking?.attributeExtras.orEmpty()
        val available = uiState.value.extrasViewState.availableExtrasForSelector
        // Toggles by code. With current [A] and extra A the result is []. With current [A], extra
        // B and B offered, it is [A, B]. A code that is not offered adds nothing, and every
        // offered entry with that code is added.
        val selected = if (current.any { it.code == extra.code }) current.filterNot { it.code == extra.code }
        else current + available.filter { it.code == extra.code }
        // If booking is null it stays null, and the save below still launches with that null.
        booking = booking?.copy(attributeExtras = selected)
        // Turns the extras loading flag on before the save starts; this method does not turn it
        // off again.
        setLoading(true)
        // The booking value is read at launch time and passed along with this view model.
        viewModelScope.launch(Dispatchers.IO) { ExtrasSelectedSave(this@EditPrebookingViewModel, booking)() }
    }

    // Only the extras panel flag, separate from the loading LiveData that the buttons follow.
    fun setLoading(isLoading: Boolean) {
        uiState.update { current ->
            current.copy(
                extrasViewState = current.extrasViewState.copy(isLoading = isLoading)
            )
        }
    }

    fun onActivityResult(resultCode: Int, intent: Intent?) {
        saveButtonState.postValue(saveButtonState.value?.copy(isLoading = true))
        // invokeOnCompletion fires on success, failure or cancellation alike and may run on any
        // thread, so the reset uses postValue.
        viewModelScope.launch { confirmPaymentResultCoroutine(resultCode, intent) }.invokeOnCompletion {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
        }
    }

    // hideKeyboard runs at the start of requestSave and trackScreenView on every resume.
    // trackNoCoverageErrorShown goes to the no-coverage dialog, dismissDialogs runs before each
    // cancel confirmation, and showDatePicker is that confirmation's shown callback.
    abstract fun hideKeyboard()
    abstract fun trackScreenView()
    abstract fun onBookingValidationErrorDialogShown()
    abstract fun trackNoCoverageErrorShown()
    abstract fun dismissDialogs()
    abstract fun showDatePicker()
    abstract fun showError()
    abstract fun navigateBack()

    // These row clicks only call the navigation lambdas passed to the constructor.
    fun requestEditDate() = onEditDate()

    /** The vehicle list saved [offer] on the booking in memory: the booking is read again, with its vehicle and price. */
    fun onOfferSelected(offer: Offer2) = fetchPreBooking()

    fun requestEditPickupAddress() = onEditPickup()
    fun requestEditDestinationAddress() = onEditDestination()
    fun requestEditFlightInfo() = onEditFlight()

    /** Saves [flightInfo] on the placed booking (null clears it), then reads the booking again. */
    internal suspend fun updateFlightInfo(flightInfo: flight.FlightInfo?) {
        // fetchPreBooking launches its own coroutine, so this returns before the booking is read
        // again.
        flightInfoUseCase.save(flightInfo)
        fetchPreBooking()
    }
    // Calls the via editor with an empty string instead of an existing via id. buildItems wires it
    // to the pickup row's add icon when addViaEnabled is set.
    fun addVia() = onEditVia("")

    // Stores the booking as the edited one and writes it to the in-memory repository before
    // authorisation. The save button is set to loading, and this method does not reset it. Empty
    // does nothing; a Failure shows the backend message when the error has one, otherwise the
    // generic dialog.
    internal suspend fun authorisePayment(booking: Booking2) {
        saveButtonState.postValue(
            saveButtonState.value?.copy(
                isLoading = true
            )
        )

        this.booking = booking
        bookingUpdateUseCase.currentBookingRepository.save(booking)

        when (val result = prebookingPaymentAuthorizationUseCase.requestPaymentAuthorization(booking)) {
            Outcome.Empty -> {}
            is Outcome.Failure -> {
                val error = result.error
                val event = when {
                    error?.displayMessage != null -> GenericDialogErrorEventMessageFromBE(error)
                    else -> GenericDialogErrorEvent()
                }
                messageEvents.postValue(Event(event))
            }
        }
    }

    /**
     * Handles updating the booking
     */
    internal fun requestSave() {
        // A booking without an id never reaches the save: it only gets the generic error dialog,
        // and loading is not touched. Otherwise loading feeds cancelButton, and the completion
        // handler clears it however the IO job ends.
        hideKeyboard()
        val bookingId = booking?.id
        if (bookingId != null) {
            loading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                saveBookingInBackground()
            }.invokeOnCompletion {
                loading.postValue(false)
            }
        } else {
            messageEvents.postValue(Event(GenericDialogErrorEvent()))
        }
    }

    /**
     * Drops the via with this id from the edited booking, shows the rows again and refreshes the
     * price.
     */
    private fun removeViaStop(addressId: String) {
        RemoveOwnAddressAction(this, ViaFieldType(addressId)).invoke()
    }

    /**
     * Keeps the via error labels in step with the edited booking shown: a via without coordinates
     * is an unrecognised location.
     */
    private suspend fun observeViaAddressErrors() {
        // Collecting a StateFlow never ends on its own. Only vias in the current state's booking
        // are updated: a via without coordinates gets the unrecognised-location label, and one
        // with coordinates loses its label.
        uiState.collect { state ->
            state.extrasViewState.currentBooking?.waypoints?.forEach { via ->
                if (via.coordinates == null) addressLabels[via.id] = getString(R.string.unrecognised_location)
                else addressLabels.remove(via.id)
            }
        }
    }

    /**
     * Handles publishing date, address and flight info fields
     */
    internal suspend fun buildItems(booking: Booking2) {
        // A booking with no pickupTime shows the date-unknown text.
        dateItem.postValue(
            InputFieldModel(
                title = getString(R.string.date),
                value = booking.pickupTime?.let { dateFormatter.format(it) }
                    ?: getString(R.string.date_unknown),
                hint = getString(R.string.date),
                onClick = ::requestEditDate
            )
        )
        // Rows follow route order: pickup, then each via in booking order, then destination. With
        // waypoints null, only pickup and destination appear.
        val addresses = mutableListOf<AddressInputFieldModel>()
        addresses += AddressInputFieldModel(
            InputFieldModel(
                title = getString(R.string.pickup2),
                value = booking.pickupAddress?.description,
                hint = getString(R.string.pickup2),
                onClick = ::requestEditPickupAddress
            ),
            action = if (addViaEnabled) IconModel(resourceId = 2131165458, onClick = ::addVia) else null
        )
        // A via row shows the label that addressLabels holds for its id. A via without an id gets
        // no label, and its click and remove icon do nothing.
        addresses += booking.waypoints?.map { address ->
            val addressId = address.id
            val errorText = if (addressId != null && addressLabels.containsKey(addressId)) {
                addressLabels.get(addressId)
            } else null

            AddressInputFieldModel(
                InputFieldModel(
                    title = getString(R.string.via),
                    value = address.description,
                    hint = getString(R.string.via),
                    tag = ViaFieldType(addressId),
                    errorText = errorText,
                    onClick = {
                        if (addressId != null) onEditVia(addressId)
                    }
                ),
                IconModel(resourceId = 2131165496) {
                    addressId?.let { removeViaStop(it) }
                }
            )
        } ?: listOf()

        addresses += AddressInputFieldModel(
            InputFieldModel(
                title = getString(R.string.destination),
                value = booking.destinationAddress?.description,
                hint = getString(R.string.destination),
                onClick = ::requestEditDestinationAddress
            )
        )
        // Awaited before addressItems is posted, so the flight info state and its saved value are
        // set first.
        fetchFlightInfo(booking)
        addressItems.postValue(addresses)
    }

    /**
     * Helper to map booking data to the compose UI state
     */
    internal fun updateUiState(booking: Booking2?) {
        // Offered extras come from the booking's offer, selected ones from the booking itself.
        // With no booking the lists are empty or null and currentBooking becomes null.
        val availableExtras = booking?.offer?.attributeExtras ?: emptyList()
        val currentSelectedExtras = booking?.attributeExtras
        val currentPassengerExtrasUi = booking?.attributeExtras?.toPassengerFareUi() ?: emptyList()
        // Extras with no price count as 0: prices 2.5, null and 4.0 give 6.5, formatted as a FIXED
        // fare in currencyCode. With no extras list the total text is null; an empty list gives a
        // formatted 0.
        val extrasTotalText = booking?.attributeExtras?.let { extras ->
            val total = extras.sumOf { it.price ?: 0.0 }
            priceFormatter.format(Fare(price = total, type = FareType.FIXED, currencyCode = currencyCode), currencyCode).text
        }

        // The state's currency prefers the booking's pricing currency over the field. This update
        // also reaches observeViaAddressErrors with the new currentBooking.
        uiState.update { current ->
            current.copy(
                extrasViewState = current.extrasViewState.copy(
                    currentOffer = booking?.offer,
                    availableExtrasForSelector = availableExtras,
                    currentBooking = booking,
                    selectedExtrasForSelector = currentSelectedExtras,
                    attributeExtrasViewList = currentPassengerExtrasUi,
                    extrasTotalFareViewList = extrasTotalText,
                    currencyCode = booking?.pricing?.currencyCode ?: currencyCode
                )
            )
        }
    }

    /**
     * Pricing comparison for date and time updates
     */
    internal suspend fun fetchPriceUpdate() {
        // Each call replaces currentPrice. previousPrice is taken only while pricingInitialised is
        // false, which is on the first call of a session.
        when (val result = priceRepository.fetchFare()) {
            is Result.SuccessResult -> {
                currentPrice = result.data
                // the fare type label is resolved but not displayed
                when (result.data.type.ordinal) {
                    0 -> getString(2131952421)
                    1 -> getString(2131952420)
                    2 -> getString(2131952422)
                    else -> throw NoWhenBranchMatchedException()
                }
                priceFormatter.format(result.data, currencyCode)

                if (!pricingInitialised) {
                    previousPrice = currentPrice
                }
            }

            is Result.ErrorResult -> {
                currentPrice = null
            }
        }
        // The flag is set whatever the result. If the first fetch of a session fails,
        // previousPrice stays null and the banner keeps the same-cost text for the rest of the
        // session.
        if (!pricingInitialised) {
            pricingInitialised = true
        }
        // Posted on both outcomes, so the payment row refreshes with each price check.
        priceState.postValue(booking?.paymentMethod)
        // Example: a baseline of 20.00 and a new fare of 25.00 give the update text with both
        // amounts formatted. A new fare equal to the baseline, or a missing one, gives the
        // same-cost text.
        val message = if (currentPrice != null && previousPrice != null && previousPrice != currentPrice) {
            getString(
                R.string.edit_day_time_price_update,
                priceFormatter.format(previousPrice!!, currencyCode).text,
                priceFormatter.format(currentPrice!!, currencyCode).text
            )
        } else {
            getString(R.string.edit_day_time_cost_remains_same)
        }
        infoMessage.postValue(BannerModel(cellModel = CellModel(title = message), bannerType = BannerType.Info))
    }

    /**
     * Update vehicle state
     */
    internal suspend fun fetchVehicleOptions() {
        // Stays null for every non-success route result, so the offer saved below is null in those
        // cases.
        var selectedOption: Offer2? = null
        when (val result = coverageRepository.getCurrentBookingRoute()) {
            is CoverageResult.SuccessResult -> {
                // First pass: find the booked offer id in any fleet. On a hit, vehicleTypeId
                // becomes the booked offer's fleetId, not the id of the fleet where the offer was
                // found.
                selectedOption =
                    result.data.fleets.firstNotNullOfOrNull { fleet ->
                        fleet.offers.find {
                            it.id == booking?.offer?.id
                        }?.also {
                            vehicleTypeId = booking?.offer?.fleetId
                        }
                    }

                // Second pass: take the fleet with the booked fleetId, else the first fleet, and
                // within it the first offer with the booked offer's fleetType. vehicleTypeId takes
                // that fleet's id even when no offer matches or the booking has no offer.
                if (selectedOption == null) {
                    // fall back to the booked fleet, or the first one
                    val fleet = result.data.fleets.firstOrNull { it.id == booking?.offer?.fleetId }
                        ?: result.data.fleets.first()
                    selectedOption = booking?.offer?.let { offer ->
                        fleet.offers.firstOrNull { it.fleetType == offer.fleetType }
                    }
                    vehicleTypeId = fleet.id
                }
            }

            is CoverageResult.NoCoverageError -> {
                // The dialog is given trackNoCoverageErrorShown to call back, and selectedOption
                // stays null.
                val noCoverageEvent = NoCoverageNativeError(::trackNoCoverageErrorShown)
                messageEvents.postValue(Event(noCoverageEvent))

            }

            is CoverageResult.NoOffersError -> messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(result.error)))

            is CoverageResult.ErrorResult -> {
                // keep default error
            }
        }

        // saveOffer gets the resolved option even when it is null.
        vehicleSelectionUseCase.saveOffer(selectedOption)
        selectedVehicle = selectedOption

        vehicleState.postValue(
            selectedVehicle?.let { offer ->
                selectedVehicleOption = offer
                // Seat example: 7 seats pick the second capacity icon, and 6 or fewer pick the
                // first. The row click is null when the offer has no fleetId.
                VehicleState(
                    id = offer.id,
                    title = offer.name,
                    capacityIcon = if (offer.seats > 6) R.drawable.ic_capacity_characters_2 else R.drawable.ic_capacity_characters_1,
                    capacityLabel = getQuantityText(offer.seats, offer.seats.toString()),
                    isWheelchairVisible = VehicleType.WHEELCHAIR == offer.vehicleType,
                    onClick = offer.fleetId?.let { fleetId -> { onVehicleSelected(fleetId) } })
            } ?: VehicleState(
                id = "",
                title = getString(R.string.error_no_vehicle_options_for_this_ride),
                capacityIcon = R.drawable.ic_capacity_characters_1,
                onClick = vehicleTypeId?.let { typeId ->
                    {
                        // With no matched offer the row shows the no-options text. Its click
                        // exists only when vehicleTypeId is set and passes that id to
                        // onVehicleSelected.
                        onVehicleSelected(typeId)
                    }
                })
        )
    }

    /**
     * Flight info applies to scheduled bookings with an airport pickup or destination
     */
    private suspend fun checkViaAvailable(booking: Booking2): Boolean {
        // Both airport checks always run, and an error from either counts as not an airport.
        // Example: with pickupTime set, a non-airport pickup and an airport destination give true;
        // with no pickupTime the result is false whatever the addresses.
        val isScheduled = booking.pickupTime != null
        val pickupAirport = when (val airportResult = addressRepository.checkAirport(booking.pickupAddress)) {
            is Result.SuccessResult -> airportResult.data
            is Result.ErrorResult -> false
        }
        val destinationAirport = when (val airportResult = addressRepository.checkAirport(booking.destinationAddress)) {
            is Result.SuccessResult -> airportResult.data
            is Result.ErrorResult -> false
        }
        return isScheduled && (pickupAirport || destinationAirport)
    }

    private suspend fun fetchFlightInfo(booking: Booking2) {
        // An eligible booking with flight info shows the mapped info; one without shows the
        // add-flight-info prompt.
        val (flightInfo, flightInfoView) = if (checkViaAvailable(booking)) {
            val info = booking.flightInfo
            info to (info?.let { flightInfo ->
                BookingUiMapper.toFlightInfoUi(
                    getApplication(), // Pass the application context
                    flightInfo,
                    localeProvider, // Pass the injected dependency
                    ::requestEditFlightInfo
                )
            } ?: FlightInfoModel(
                flight = getString(R.string.edit_booking_add_flight_info),
                onClick = ::requestEditFlightInfo
            ))
        } else {
            null to null
        }
        // For a booking that does not qualify, this saves null, which clears any flight info it
        // had, and posts a null row.
        flightInfoUseCase.save(flightInfo)
        flightInfoState.postValue(flightInfoView)
    }

    /**
     * Fetch and update booking data
     */
    internal fun fetchPreBooking() {
        // The screen state goes to 2 before the read and back to 0 only on the Placed path. Any
        // other booking state leaves it at 2 and posts an error dialog whose dismissal runs
        // requestDismiss.
        setScreenState(2)

        viewModelScope.launch {

            when (val result = preBookingRepository.getCurrentBookingFromMemory()){
                is BookingState.Placed -> {
                    // Only the first placed booking read is kept, so refetches after edits do not
                    // move the restore point.
                    if (originalBooking == null) originalBooking = result.domainBooking
                    booking = result.domainBooking
                    // Keeps the previous currency when the booking's pricing names none.
                    currencyCode = booking?.pricing?.currencyCode ?: currencyCode

                    // The order matters. Vehicle options set selectedVehicle and vehicleTypeId,
                    // the price fetch uses currencyCode set above, and the items are built before
                    // the UI state so the loading view closes only after all are posted. The rows
                    // show the edited booking, which a via removed during the fetches has left.
                    fetchVehicleOptions()
                    fetchPriceUpdate()
                    (booking ?: result.domainBooking).waypoints?.forEach { via ->
                        if (via.coordinates == null) addressLabels[via.id] = getString(R.string.unrecognised_location)
                        else addressLabels.remove(via.id)
                    }
                    // The label loop above fills addressLabels from this booking before its rows
                    // are built, since observeViaAddressErrors sees the booking only after
                    // updateUiState. booking can be null here if requestDismiss ran during the
                    // fetches, so the read result serves as the fallback.
                    buildItems(booking ?: result.domainBooking)
                    updateUiState(booking)
                    setScreenState(0)
                }
                else -> {
                    messageEvents.postValue(Event(GenericDialogErrorEvent(onDismiss = ::requestDismiss)))
                }
            }
        }
    }
}
