/*
 * Drives the delivery order form. onStart fetches the addresses, contact name, default payment
 * method, date and fare on an IO coroutine and writes each into the single uiState flow. Callbacks
 * stored inside the field models write user input back into that same flow. requestDelivery places
 * the booking and turns each BookingResult into a LiveData event, a dialog event, an analytics
 * event or a callback. onStop clears the cached addresses, the payment method and the form, so the
 * next onStart loads everything again, while the refreshing flag set by handleOrderEvent stops
 * onResume from reloading during a booking attempt.
 */
package app.deliveryorder

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import analytics.events2.DeliveryFormConfirmationFailedEvent
import analytics.events2.DeliveryFormConfirmationSucceededEvent
import analytics.events2.DeliveryFormPrebookConfirmationFailedEvent
import analytics.events2.DeliveryFormPrebookConfirmationSucceededEvent
import analytics.events2.DeliveryFormViewedEvent
import app.booking.AppLogger
import app.booking.simpleNameOf
import app.core.Event
import app.dialog.events.BookingDateValidationError
import app.dialog.events.DefaultConfirmEvent
import app.dialog.events.DefaultErrorEvent
import app.dialog.events.DeliveryCountValidationEvent
import app.dialog.events.BaseDialogEvent
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.dialog.events.NoCoverageDispatchError
import app.offer.FetchAndSaveOfferUseCase
import analytics.events2.CoverageDispatchErrorViewedDeliveryFormEvent
import analytics.events2.Prebook7DaysDialogViewedDeliveryFormEvent
import app.paymentmethodlist.PaymentMethodItemModel
import app.parcel.CardMethod
import app.parcel.PaymentMethod2
import app.parcel.getDescription
import app.parcel.getFullDescription
import app.parcel.getInvalidCardMessage
import app.result.Outcome
import app.result.Result
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.ui.common.BaseViewModel
import app.ui.common.BaseViewState
import app.ui.common.trackEvent
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import ui.StringResolver
import booking.result.BookingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * This View Model contains the form state of the delivery order screen.
 **/
class DeliveryOrderViewModel(
    application: Application,
    private val driverNoteStore: FetchAndSaveOfferUseCase,
    private val addressesUseCase: app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase,
    private val driverNoteUseCase: app.fetchusername.FetchUserFullNameUseCase,
    val sessionStore: app.fare.usecase.FetchCurrentBookingFareUseCase,
    private val defaultPaymentMethodUseCase: paymentmethod.fallback.PaymentMethodFetcher,
    val paymentMethodUseCase: app.payment.state.PaymentStateRepository,
    val pricingUseCase: alrovan.SaveCurrentDeliveryInfoUseCase,
    private val orderRepository: app.booking3.CreateBookingUseCaseImpl,
    val bookingStore: app.payment.createstripe.CreateStripeNativePaymentMethodUseCase,
    val walletUseCase: app.bookingdate2.GetBookingDateUseCaseImpl,
    val currencyProvider: app.configuration.ConfigurationRepository,
    val navigator: domain.usecase.analytics.Analytics,
    val fareFormatter: app.fare.format.FareDisplayFormatterImpl,
    private val dateFormatter: app.favourites.ResourceDateFormatter,
    private val pickupAction: () -> Unit,
    private val dropoffAction: () -> Unit,
    private val resourceProvider: () -> Unit,
    private val paymentCompleteHandler: (String?, String?) -> Unit,
    private val confirmBookingUseCase: suspend () -> Any?,
    private val retryAction: () -> Unit,
    private val dismissUseCase: suspend () -> Any?,
) : BaseViewModel(application) {

    /**
     * Cancelled and reset to null right after placeBooking returns, before the result is handled,
     * whatever that result is.
     */
    var loadJob: Job? = null
    /**
     * Cached from the last successful address fetch; null before that and again after resetState.
     * onStart treats both addresses being null as needing a full load, and the fare is only
     * refreshed once both are set.
     */
    private var pickupAddress: com.belronex.core.domain.model.address.DomainAddress? = null
    private var dropoffAddress: com.belronex.core.domain.model.address.DomainAddress? = null
    /**
     * Null means no method is chosen: the payment cell then shows the choose-method text, and
     * every onResume tries the default method again.
     */
    private var selectedPaymentMethod: PaymentMethod2? = null
    private var paymentSection: PaymentMethodItemModel? = null
    /**
     * Set only by updateDates; when non-null it selects the prebook variants of the success and
     * failure analytics events. resetState does not clear it.
     */
    private var scheduledTime: ZonedDateTime? = null
    /**
     * When set it becomes the payment cell's title, and the method's own description moves to the
     * subtitle.
     */
    var paymentLabel: String? = null

    /**
     * Sole holder of form state; every change goes through update with copy, so the fields a
     * change does not name keep their values.
     */
    val uiState: MutableStateFlow<DeliveryViewState> = MutableStateFlow(DeliveryViewState())
    /**
     * Receives a bare Holder event on authorization-required and on confirmed booking; observers
     * react only to its arrival, since it carries no data.
     */
    val events = MutableLiveData<Event<Holder>>()
    /**
     * True while a booking attempt is being handled; onResume then skips all reloading.
     */
    private var refreshing = false

    /**
     * Wired as the name field's onValueChange and onClear; only the value changes, so the title,
     * hint and callbacks stay as built.
     */
    fun setDriverNote(value: String?) {
        uiState.update { model ->
            model.copy(name = model.name.copy(value = value))
        }
    }

    /**
     * Same as setDriverNote, but for the order reference field that initialize builds.
     */
    fun setPickupNote(value: String?) {
        uiState.update { model ->
            model.copy(orderReference = model.orderReference.copy(value = value))
        }
    }

    override fun onStart() {
        // The loading state brackets the whole of initialize, because HIDE_LOADING is only set
        // after it returns on the IO coroutine.
        setViewState(BaseViewState.SHOW_LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // Both addresses are null on the first start and after onStop's resetState, so the
            // flag is true then and initialize also runs updateBooking in sequence.
            val needsFullLoad = pickupAddress == null && dropoffAddress == null
            initialize(isRestore = needsFullLoad)
            setViewState(BaseViewState.HIDE_LOADING)
        }
    }

    override fun onResume() {
        // The viewed event is tracked on every resume, even when the refresh below is skipped.
        trackEvent(navigator, DeliveryFormViewedEvent.event)
        if (refreshing) {
            return
        }

        // Runs on viewModelScope's default main dispatcher, unlike onStart's IO work; the fare is
        // refreshed only when both addresses came back.
        viewModelScope.launch {
            updateAddress()
            val pickup = pickupAddress
            val destination = dropoffAddress
            if (pickup != null && destination != null) {
                updateFare()
            }
        }

        // Reloads the default method only when none is selected, so an existing selection is kept.
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) { loadDefaultPaymentMethod() }
        }
    }

    override fun onStop() {
        // The form is cleared synchronously before dismissUseCase is launched; onErrorDismissed
        // also comes through here.
        resetState()
        viewModelScope.launch { dismissUseCase() }
    }

    /**
     * Leaves scheduledTime, refreshing and loadJob untouched; replacing uiState with a fresh
     * DeliveryViewState drops the typed name and reference as well.
     */
    private fun resetState() {
        paymentSection = null
        pickupAddress = null
        dropoffAddress = null
        selectedPaymentMethod = null
        paymentLabel = null
        uiState.update { _ -> DeliveryViewState() }
    }

    /**
     * Shows nothing itself: it only tracks the failure event, the prebook variant when a date is
     * set, and the callers post the dialogs.
     */
    private fun showErrorMessage() {
        val event =
            if (scheduledTime != null) {
                DeliveryFormPrebookConfirmationFailedEvent.event
            } else {
                DeliveryFormConfirmationFailedEvent.event
            }
        trackEvent(navigator, event)
    }

    /**
     * Steps run in order, each suspending before the next: addresses, address fields, reference
     * field, name, payment method, date, then booking data.
     */
    private suspend fun initialize(isRestore: Boolean) {
        updateAddress()
        updateAddressFields()

        // The reference field is built only when its value is null or empty, so an existing value
        // is not replaced with an empty one.
        val existingNote = uiState.value.orderReference.value
        if (existingNote.isNullOrEmpty()) {
            uiState.update { model ->
                model.copy(
                    orderReference = InputFieldModel(
                        title = StringResolver.getString(this, R.string.booking_parcel_order_reference_title),
                        value = "",
                        hint = StringResolver.getString(this, R.string.booking_parcel_order_reference_subtitle),
                        onValueChange = { value, _ ->
                            setPickupNote(value)
                        },
                        onClear = { setPickupNote("") },
                    ),
                )
            }
        }

        loadDriverNote()
        loadDefaultPaymentMethod()
        // The schedule section shows the booking's date (UpdateDateCoroutine, which nothing else starts).
        UpdateDateCoroutine(this).invokeSuspend()

        // Launched without waiting; when isRestore is true, updateBooking also runs in sequence
        // below, so initialize returns only after the fare and payment section are set.
        viewModelScope.launch(Dispatchers.IO) { updateBooking() }

        if (isRestore) {
            updateBooking()
        }
    }

    suspend fun updateAddress() {
        // On error the previous addresses and field texts stay as they were, and only a log line
        // is written.
        when (val result = addressesUseCase.fetchAddresses()) {
            is Result.SuccessResult -> {
                // A success with null data sets both addresses to null, which later skips the fare
                // update.
                pickupAddress = result.data?.pickup
                dropoffAddress = result.data?.destination
                updateAddressFields()
            }
            is Result.ErrorResult -> {
                AppLogger.e(simpleNameOf(), "Error fetching booking addresses")
            }
        }
    }

    private fun updateAddressFields() {
        // A missing address becomes an empty value. Titles and hints are resolved again on every
        // call, and the click actions come from the constructor.
        val pickupDescription = pickupAddress?.description ?: ""
        val dropoffDescription = dropoffAddress?.description ?: ""
        uiState.update { model ->
            val pickupModel = model.pickupAddress.copy(
                title = StringResolver.getString(this, R.string.booking_pickup_title),
                value = pickupDescription,
                hint = StringResolver.getString(this, R.string.booking_pickup_subtitle_hint),
                onClick = pickupAction,
            )
            val destinationModel = model.deliveryAddress.copy(
                title = StringResolver.getString(this, R.string.booking_delivery_title),
                value = dropoffDescription,
                hint = StringResolver.getString(this, R.string.booking_delivery_subtitle_hint),
                onClick = dropoffAction,
            )
            model.copy(
                pickupAddress = pickupModel,
                deliveryAddress = destinationModel,
            )
        }
    }

    suspend fun updateBooking() {
        val pickup = pickupAddress
        val destination = dropoffAddress
        // The fare needs both addresses; the payment section is rebuilt either way.
        if (pickup != null && destination != null) {
            updateFare()
        }

        updatePaymentSection()
    }

    private suspend fun loadDriverNote() {
        // Fetches the user's name only when the name field is empty, so typed text is not
        // overwritten; on error the field keeps its current model.
        if (uiState.value.name.value.isNullOrEmpty()) {
            when (val result = driverNoteUseCase.fetchUserName()) {
                is Result.SuccessResult -> {
                    uiState.update { model ->
                        model.copy(
                            name = InputFieldModel(
                                title = StringResolver.getString(this, R.string.booking_contact_name_title),
                                value = result.data,
                                hint = StringResolver.getString(this, R.string.booking_contact_name_hint),
                                onValueChange = { value, _ ->
                                    setDriverNote(value)
                                },
                                onClear = { setDriverNote("") },
                            ),
                        )
                    }
                }
                is Result.ErrorResult -> {}
            }
        }
    }

    suspend fun loadDefaultPaymentMethod() {
        when (val result = defaultPaymentMethodUseCase.fetchPaymentMethod()) {
            is Result.SuccessResult -> {
                val candidate = result.data
                // A CardMethod, or a method that does not resolve, leaves no payment method selected
                if (candidate is CardMethod ||
                    paymentMethodUseCase.selectPaymentMethod(candidate) !is Outcome.Empty
                ) {
                    selectedPaymentMethod = null
                } else {
                    selectedPaymentMethod = candidate
                }
            }
            is Result.ErrorResult -> {
                selectedPaymentMethod = null
            }
        }
        // Runs after every branch, so the cell always matches the new selection, including none.
        updatePaymentSection()
    }

    private fun updatePaymentSection() {
        // Title falls back from label to description to an empty string when the description is
        // null. Example: label "Work" with a method described as "Card 4242" gives title "Work"
        // and subtitle "Card 4242"; with no label, the title is "Card 4242" and there is no
        // subtitle; with no method, the title is the choose-method text.
        val title = selectedPaymentMethod?.let { method ->
            paymentLabel ?: method.getDescription(getApplication(), spellLast4Digits = false) ?: ""
        } ?: StringResolver.getString(this, R.string.booking_payment_method_choose_cta)
        val subtitle = if (paymentLabel != null) {
            selectedPaymentMethod?.let { method ->
                method.getDescription(getApplication(), spellLast4Digits = false)
            }
        } else {
            null
        }
        // Tapping the cell runs onPaymentMethodSelected, and requestDelivery triggers the same
        // click on RequiresPaymentMethod.
        val methodInfo = CellModel(
            title = title,
            subtitle = subtitle,
            contentDescription = selectedPaymentMethod?.let { it.getFullDescription(getApplication()) },
            startIcon = IconModel(with(StringResolver) { selectedPaymentMethod.getCardBrandIcon() }),
            onClick = ::onPaymentMethodSelected,
            error = selectedPaymentMethod?.let { it.getInvalidCardMessage(getApplication()) },
        )
        // Kept in a field so requestDelivery can reuse its onClick.
        paymentSection = PaymentMethodItemModel(cellModel = methodInfo)
        uiState.update { it.copy(currentPaymentMethod = paymentSection) }
    }

    suspend fun requestDelivery() {
        // The button spinner is switched off after the when for every result, so it lasts the
        // whole suspended call.
        uiState.update { it.copy(isBookButtonLoading = true) }
        val result = orderRepository.placeBooking()
        loadJob?.cancel()
        loadJob = null
        when (result) {
            is BookingResult.AuthorizationRequired -> {
                // The url and id go to paymentCompleteHandler; refreshing stays set, so later
                // resumes keep skipping the reload.
                events.postValue(Event(Holder))
                paymentCompleteHandler(result.url, result.id)
            }
            is BookingResult.BookingConfirmed -> {
                events.postValue(Event(Holder))
                // Reset happens before tracking, but scheduledTime survives resetState, so the
                // prebook variant is still chosen for a scheduled booking.
                resetState()
                val event =
                    if (scheduledTime != null) {
                        DeliveryFormPrebookConfirmationSucceededEvent.event
                    } else {
                        DeliveryFormConfirmationSucceededEvent.event
                    }
                trackEvent(navigator, event)
                // Awaited before refreshing is cleared.
                confirmBookingUseCase()
                refreshing = false
            }
            is BookingResult.BookingCountValidationError -> {
                val error = result.error
                // A server message is preferred when present; otherwise a local fallback dialog is
                // used. Both buttons call onErrorDismissed, which clears the form through onStop.
                if (error?.message != null) {
                    messageEvents.postValue(
                        Event(
                            GenericDialogErrorEventMessageFromBE(
                                error,
                                onConfirm = ::onErrorDismissed,
                                onDismiss = ::onErrorDismissed,
                            ),
                        ),
                    )
                } else {
                    messageEvents.postValue(Event(DeliveryCountValidationEvent(::onErrorDismissed, ::onErrorDismissed)))
                }
                showErrorMessage()
                refreshing = false
            }
            is BookingResult.BookingDateValidationError -> {
                val error = result.error
                // Either dialog tracks the prebook date dialog view when it is shown.
                if (error?.message != null) {
                    messageEvents.postValue(
                        Event(GenericDialogErrorEventMessageFromBE(error, onShown = ::onBookingValidationErrorDialogShown)),
                    )
                } else {
                    messageEvents.postValue(Event(BookingDateValidationError(::onBookingValidationErrorDialogShown)))
                }
                showErrorMessage()
                refreshing = false
            }
            is BookingResult.RequiresPaymentMethod -> {
                // Reopens payment method choice through the stored cell's click; nothing happens
                // if no payment section has been built yet.
                paymentSection?.cellModel?.onClick?.invoke()
                uiState.update { it.copy(isBookButtonLoading = false) }
                refreshing = false
            }
            is BookingResult.BookingDispatchError -> {
                val error = result.error
                // Unlike count and date errors, no failure analytics event is tracked here.
                val event: BaseDialogEvent =
                    if (error?.message != null) {
                        GenericDialogErrorEventMessageFromBE(error, onShown = ::onDispatchWarningDialogShown)
                    } else {
                        NoCoverageDispatchError(::onDispatchWarningDialogShown)
                    }
                messageEvents.postValue(Event(event))
                refreshing = false
            }
            is BookingResult.NoDriverAvailableError -> {
                val error = result.error
                val event: BaseDialogEvent =
                    if (error?.message != null) {
                        GenericDialogErrorEventMessageFromBE(error)
                    } else {
                        DefaultErrorEvent.defaultInstance
                    }
                messageEvents.postValue(Event(event))
                refreshing = false
            }
            is BookingResult.DuplicateBookingError -> {
                val error = result.error
                val event: BaseDialogEvent =
                    if (error?.message != null) {
                        GenericDialogErrorEventMessageFromBE(error)
                    } else {
                        DefaultConfirmEvent.defaultInstance
                    }
                messageEvents.postValue(Event(event))
                refreshing = false
            }
            is BookingResult.UnknownResult -> {}
            is BookingResult.RequiresNativePay -> {
                refreshing = false
            }
            else -> {
                // Any other result gets a generic dialog plus the failure event.
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
                showErrorMessage()
                refreshing = false
            }
        }

        uiState.update { it.copy(isBookButtonLoading = false) }
    }

    suspend fun updateDates(zonedDateTime: ZonedDateTime?) {
        this.scheduledTime = zonedDateTime
        // update may run its lambda more than once when updates race, so the pre-booking check and
        // the date formatting can repeat.
        uiState.update {
            val schedulingEnabled = currencyProvider.isPreBookingEnabled()
            val dateTime = zonedDateTime?.let { time -> dateFormatter.format(time) }
            // Example: a null date gives no formatted date and the scheduling subtitle text; a set
            // date gives the formatted date and the edit text.
            val scheduleBtnText =
                if (zonedDateTime == null) {
                    R.string.booking_scheduling_subtitle
                } else {
                    R.string.booking_scheduling_edit
                }
            // Visibility follows the configuration's pre-booking flag, and the button runs
            // retryAction.
            val schedule = DeliveryScheduleModel(
                isVisible = schedulingEnabled,
                scheduledDate = dateTime,
                scheduleButton = PrimaryButtonModel(
                    title = StringResolver.getString(this, scheduleBtnText),
                    onClick = retryAction,
                ),
            )
            it.copy(schedule = schedule)
        }
    }


    /**
     * The booked event, as the order screen hands it on: the booking attempt is under way, so a
     * resume no longer reloads the form until the attempt's result is handled.
     */
    fun handleOrderEvent() {
        // Most requestDelivery outcomes clear it again; AuthorizationRequired and UnknownResult
        // leave it set.
        refreshing = true
    }

    private fun onPaymentMethodSelected() = resourceProvider()

    /**
     * Dismissing an error dialog acts like a stop: the form is cleared and dismissUseCase is
     * called.
     */
    private fun onErrorDismissed() = onStop()

    /**
     * Passed as the onShown callback of both date-validation dialogs.
     */
    private fun onBookingValidationErrorDialogShown() = trackEvent(navigator, Prebook7DaysDialogViewedDeliveryFormEvent)

    /**
     * Passed as the onShown callback of both dispatch-error dialogs.
     */
    private fun onDispatchWarningDialogShown() = trackEvent(navigator, CoverageDispatchErrorViewedDeliveryFormEvent)
}
