/*
 * Drives the prebooking payment authorization screen: it holds the loaded booking and publishes a
 * screen state whose bottomSheetState moves through authorizing, success and failure statuses.
 * Loading, authorization, payment method changes and cancellation each run on viewModelScope,
 * mostly on Dispatchers.IO, through use cases and extension coroutines such as
 * loadBookingCoroutine. A payment method change updates the booking. When the response asks for
 * payment confirmation, it authorizes again. Otherwise it confirms the update, shows success for
 * two seconds and navigates to booking details. Authorization failures allow one retry before
 * asking for another payment method.
 */
package app.prebooking

import analytics.events2.PrebookingPaymentAuthorizationFailedEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import app.booking.domain.Booking
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.domain.DomainBookingRequestResponse
import app.booking.cancel.CancelBookingUseCase
import app.locale2.LoadBookingUseCase
import app.configuration.ConfigurationRepository
import app.fare.FetchFareUseCaseImpl
import app.fare.format.FareDisplayFormatter
import app.favourites.DateFormatter
import app.booking3.LocalizedPaymentUseCase
import app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod2
import android.content.Intent
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.trackEvent
import app.updatebooking.UpdateBookingUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrebookingPaymentAuthorizationViewModel(
    application: Application,
    internal val dialogController: PrebookingPaymentAuthorizationCoordinatorImpl,
    internal val prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    internal val bookingPricingUseCase: FetchFareUseCaseImpl,
    internal val loadBookingUseCase: LoadBookingUseCase,
    internal val cancelBookingUseCase: CancelBookingUseCase,
    internal val bookingDetailsProvider: DateFormatter,
    internal val favouritesFormatter: DateFormatter,
    internal val fareFormatter: FareDisplayFormatter,
    val navigationHelper: Analytics,
    private val confirmBookingUseCase: UpdateBookingUseCaseImpl,
    private val updatePaymentMethodUseCase: LocalizedPaymentUseCase,
    internal val googlePayUseCase: UpdatePaymentMethodUseCase,
    internal val configurationRepository: ConfigurationRepository,
) : BaseViewModel(application) {

    /**
     * Every change goes through update with copy, so the fields a step does not touch keep their
     * values.
     */
    val uiState = MutableStateFlow(PrebookingPaymentAuthorizationScreenState())

    /**
     * It is null until a load succeeds. While it is null, authorization, cancel and resume stop
     * early.
     */
    var booking: Booking? = null
    private var retryCount = 1
    /**
     * Set while a payment method change is under way. The failure paths, a confirmed update and
     * clearPaymentMethodProgress reset it.
     */
    internal var changingPaymentMethod = false

    /**
     * initAnalytics runs once, at construction, on the IO dispatcher.
     */
    init {
        viewModelScope
            .launch(Dispatchers.IO) {
                initAnalytics()
            }
    }

    private suspend fun PrebookingPaymentAuthorizationViewModel.confirmUpdatedBooking(
        booking: Booking
    ) {
        when (updatePaymentMethodUseCase.executeLocalized(DomainBookingConfirmRequest(bookingId = booking.id.orEmpty()))) {
            // An Empty outcome is handled as a confirmed update: success is shown, then the screen
            // navigates away.
            Outcome.Empty -> {
                uiState.update { it.copy(bottomSheetState = PrebookingPaymentStatus.SUCCESS) }
                changingPaymentMethod = false

                // Keeps the success status on screen for 2000 ms before navigating.
                delay(CHANGE_PAYMENT_SUCCESS_SCREEN_DELAY)

                // A new coroutine on the main dispatcher starts navigation, because this function
                // is reached from an IO coroutine.
                viewModelScope.launch(Dispatchers.Main) {
                    navigateToBookingDetailsCoroutine()
                }
            }
            is Outcome.Error -> {
                uiState.update { it.copy(bottomSheetState = PrebookingPaymentStatus.CHANGING_PAYMENT_METHOD_FAILED) }
                changingPaymentMethod = false
            }
        }
    }

    /**
     * Both branches switch to Dispatchers.Main because callers such as loadBookingCoroutine run on
     * IO. A stored booking fills the screen; no booking resets the payment state.
     */
    internal suspend fun PrebookingPaymentAuthorizationViewModel.reloadBooking() {
        booking?.let {
            withContext(Dispatchers.Main) { updateScreenWithBookingDataCoroutine(it) }
        }

        booking ?: withContext(Dispatchers.Main) { ResetPaymentStateAction(this@reloadBooking)() }
    }

    /**
     * The authorizing status shows at once. The request then runs on IO, and without a booking it
     * is skipped. An Empty outcome changes nothing here; an error runs the retry logic and tracks
     * a failure event.
     */
    fun authorizePayment() {
        uiState.update {
            it.copy(
                bottomSheetState = PrebookingPaymentStatus.AUTHORIZING
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            val booking = booking ?: return@launch

            when (prebookingPaymentAuthorizationUseCase.requestPaymentAuthorization(booking)) {
                Outcome.Empty -> Unit
                is Outcome.Error -> {
                    handleAuthorizationFailure()
                    navigationHelper.trackEvent(PrebookingPaymentAuthorizationFailedEvent)
                }
            }
        }
    }

    fun changePaymentMethod(paymentMethod: PaymentMethod2?) {
        // No method, or the empty one the picker hands on as it is dismissed: nothing changes.
        if (paymentMethod == null || paymentMethod === PaymentMethod2.PaymentMethod2Source.Empty) return

        // The Google Pay method only starts creating a Google Pay payment from the booking's price
        // and currency. It returns before the in-progress status or the booking is touched.
        if (paymentMethod is GooglePayMethod && paymentMethod.id == "google_pay") {
            viewModelScope.launch {
                googlePayUseCase.createGooglePayPaymentMethod(
                    price = booking?.fare?.price,
                    currencyCode = booking?.pricing?.currencyCode
                )
            }
            return
        }

        val currentBooking = booking ?: return

        uiState.update {
            it.copy(bottomSheetState = PrebookingPaymentStatus.CHANGING_PAYMENT_METHOD_IN_PROGRESS)
        }

        changingPaymentMethod = true

        // The method is set on the stored booking object itself, so the booking keeps it even if
        // the update then fails.
        currentBooking.paymentMethod = paymentMethod

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = confirmBookingUseCase.updateBooking(booking = currentBooking)) {
                is Result.ErrorResult -> {
                    uiState.update { it.copy(bottomSheetState = PrebookingPaymentStatus.CHANGING_PAYMENT_METHOD_FAILED) }
                    changingPaymentMethod = false
                }
                is Result.SuccessResult -> {
                    // When the response requires payment confirmation, the stored booking takes
                    // the returned authorization secret and authorization runs again instead of
                    // confirming the update.
                    if ((result.data as DomainBookingRequestResponse).isPaymentConfirmationRequired) {
                        booking = booking?.copy(
                            paymentAuthorizationSecret = result.data.paymentAuthorizationSecret
                        )

                        authorizePayment()
                        return@launch
                    }

                    // Otherwise confirmUpdatedBooking confirms the change and, on success,
                    // navigates to booking details.
                    confirmUpdatedBooking(currentBooking)
                }
            }
        }
    }

    // The first failure offers a retry, later ones ask for another payment method
    internal fun handleAuthorizationFailure() {
        // Decided once, outside the update lambda, so a retried update cannot decrement again.
        val status = if (retryCount > 0) {
            // With retryCount starting at 1, only the first failure takes this branch and drops it
            // to 0. Every later failure lands on the select-method status.
            retryCount--
            PrebookingPaymentStatus.ERROR_AUTHORIZATION_FAILED_RETRY
        } else {
            PrebookingPaymentStatus.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD
        }
        uiState.update { state ->
            state.copy(
                bottomSheetState = status
            )
        }
    }

    /**
     * The flag sets showPaymentMethodSelector on the screen state. onPaymentMethodSelected and
     * onPaymentMethodSelectorDismissed both pass false.
     */
    fun setProcessing(isProcessing: Boolean) {
        uiState.update {
            it.copy(showPaymentMethodSelector = isProcessing)
        }
    }

    /** Loads the booking to authorise, then its fare, and shows both. */
    fun loadBooking(bookingId: String) {
        viewModelScope.launch(Dispatchers.IO) { loadBookingCoroutine(bookingId) }
    }

    /** Reloads the booking when the screen returns, e.g. after an external payment step. */
    fun onScreenResumed() {
        booking?.id?.let { loadBooking(it) }
    }

    fun onGooglePayResult(paymentData: String) {
        viewModelScope.launch(Dispatchers.IO) { googlePayResultCoroutine(paymentData) }
    }

    /** The booking the Google Pay step answered with is authorised again. */
    internal fun confirmGooglePayAuthorization(updated: Booking?) {
        // A null booking from the Google Pay step is ignored, leaving the stored booking and the
        // status unchanged.
        updated?.let {
            booking = it
            authorizePayment()
        }
    }

    /**
     * A navigation error counts as an authorization failure and uses the same retry count.
     */
    internal fun navigationError() = handleAuthorizationFailure()

    /** Google Pay was cancelled: only the payment method change in progress ends. */
    fun clearPaymentMethodProgress() {
        changingPaymentMethod = false
    }

    fun onPaymentActivityResult(requestCode: Int, data: Intent?) {
        viewModelScope.launch(Dispatchers.IO) { prebookingConfirmPaymentCoroutine(requestCode, data) }
    }

    fun onCancelBooking() {
        val bookingId = booking?.id ?: return
        viewModelScope.launch(Dispatchers.IO) { cancelBookingCoroutine(bookingId) }
    }

    fun onDismissSheet() = dialogController.dismiss()

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod2) {
        setProcessing(false)
        changePaymentMethod(paymentMethod)
    }

    fun onPaymentMethodSelectorDismissed() = setProcessing(false)

    companion object {
        private const val CHANGE_PAYMENT_SUCCESS_SCREEN_DELAY = 2000L
    }
}
