/*
 * Specializes the payment authorization view model for deliveries. Dependencies are forwarded
 * positionally to the base constructor along with a fresh PollDelayUseCase, and the confirmation
 * hook records an analytics event. The Analytics instance is both passed to the base and kept
 * privately so the hook can use it.
 */
package app.hilt.injection

import android.app.Application
import analytics.events2.DeliveryFormConfirmationSucceededEvent
import analytics.events2.DeliveryFormPrebookConfirmationSucceededEvent
import domain.usecase.analytics.Analytics
import app.locale2.LoadBookingUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.hasPriceQuote
import app.booking3.LocalizedBookingUseCase
import app.booking3.LocalizedPaymentUseCase
import app.booking4.BookingRepository
import app.ui.common.trackEvent
import booking.ClearBookingIdUseCase
import confirmpayment.ConfirmPaymentUseCaseImpl

/**
 * The four suspend lambdas are forwarded in the order received, so their positions, not their
 * parameter names, decide which base slot each one fills.
 */
class DeliveryPaymentAuthorizationViewModel(
    application: Application,
    savedStateHandle: BookingRepository,
    fetchPairedTaxisUseCase: LocalizedBookingUseCase,
    confirmPaymentUseCase: LocalizedPaymentUseCase,
    getBookingConfigUseCase: ConfirmPaymentUseCaseImpl,
    clearBookingIdUseCase: ClearBookingIdUseCase,
    loadBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    createPaymentIntentUseCase: suspend () -> Unit,
    updatePaymentMethodUseCase: suspend () -> Unit,
    callbackOnBookingSuccessful: suspend () -> Unit,
    callbackOnCancel: suspend () -> Unit,
    private val authorizationUseCase: Analytics,
    loadBookingWithIdUseCase: LoadBookingUseCase
) : PaymentAuthorizationViewModel(
    application,
    fetchPairedTaxisUseCase,
    confirmPaymentUseCase,
    getBookingConfigUseCase,
    savedStateHandle,
    PollDelayUseCase(),
    loadBookingUseCase,
    createPaymentIntentUseCase,
    updatePaymentMethodUseCase,
    callbackOnBookingSuccessful,
    callbackOnCancel,
    authorizationUseCase,
    loadBookingWithIdUseCase
) {

    // Tracks the prebook or the immediate confirmation event, only when a booking is loaded.
    override suspend fun prepareBookingConfirmation() {
        val booking = booking ?: return
        when {
            // Exactly one event is tracked per call: a booking with a price quote counts as a
            // prebook confirmation, and any other loaded booking counts as an immediate one.
            booking.hasPriceQuote() -> authorizationUseCase.trackEvent(DeliveryFormPrebookConfirmationSucceededEvent)
            else -> authorizationUseCase.trackEvent(DeliveryFormConfirmationSucceededEvent)
        }
    }
}
