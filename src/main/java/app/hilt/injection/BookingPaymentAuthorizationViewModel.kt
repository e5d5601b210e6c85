/*
 * Specializes the payment authorization view model for bookings. It forwards its dependencies
 * positionally to the base constructor, builds a fresh PollDelayUseCase for each instance, and
 * turns the confirmation hook into a no-op. The suspend callbacks and the analytics instance reach
 * the base in the same order they are received.
 */
package app.hilt.injection

import android.app.Application
import domain.usecase.analytics.Analytics
import app.locale2.LoadBookingUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking3.LocalizedBookingUseCase
import app.booking3.LocalizedPaymentUseCase
import app.booking4.BookingRepository
import booking.ClearBookingIdUseCase
import confirmpayment.ConfirmPaymentUseCaseImpl

/**
 * Payment authorization view model for bookings; nothing is tracked before confirmation.
 */
class BookingPaymentAuthorizationViewModel(
    application: Application,
    savedStateHandle: BookingRepository,
    fetchPairedTaxisUseCase: LocalizedBookingUseCase,
    confirmPaymentUseCase: LocalizedPaymentUseCase,
    getBookingConfigUseCase: ConfirmPaymentUseCaseImpl,
    clearBookingIdUseCase: ClearBookingIdUseCase,
    loadBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    onBookingSuccessfulCallback: suspend () -> Unit,
    launchBookingUpdatedCallback: suspend () -> Unit,
    onDismissErrorCallback: suspend () -> Unit,
    onCancelCallback: suspend () -> Unit,
    analytics: Analytics,
    loadBookingWithIdUseCase: LoadBookingUseCase,
) : PaymentAuthorizationViewModel(
    application,
    fetchPairedTaxisUseCase,
    confirmPaymentUseCase,
    getBookingConfigUseCase,
    savedStateHandle,
    PollDelayUseCase(),
    loadBookingUseCase,
    onBookingSuccessfulCallback,
    launchBookingUpdatedCallback,
    onDismissErrorCallback,
    onCancelCallback,
    analytics,
    loadBookingWithIdUseCase,
) {

    /**
     * Empty, so whenever the hook is invoked this variant tracks no analytics event and changes no
     * state, unlike the delivery variant, which picks an event by price quote.
     */
    override suspend fun prepareBookingConfirmation() {
    }

}
