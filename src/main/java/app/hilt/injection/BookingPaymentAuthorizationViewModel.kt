package app.hilt.injection

import android.app.Application
import domain.usecase.analytics.Analytics
import app.locale2.LoadBookingUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking3.LocalizedBookingUseCase
import app.booking3.LocalizedPaymentUseCase
import app.media.ArrayListBuilder
import booking.ClearBookingIdUseCase
import confirmpayment.ConfirmPaymentUseCaseImpl

/**
 * Payment authorization view model for bookings; nothing is tracked before confirmation.
 */
class BookingPaymentAuthorizationViewModel(
    application: Application,
    savedStateHandle: ArrayListBuilder,
    fetchPairedTaxisUseCase: LocalizedBookingUseCase,
    confirmPaymentUseCase: LocalizedPaymentUseCase,
    getBookingConfigUseCase: ConfirmPaymentUseCaseImpl,
    clearBookingIdUseCase: ClearBookingIdUseCase,
    loadBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    onBookingSuccessfulCallback: (Any?) -> Unit,
    launchBookingUpdatedCallback: (Any?) -> Unit,
    onDismissErrorCallback: (Any?) -> Unit,
    onCancelCallback: (Any?) -> Unit,
    analytics: Analytics,
    loadBookingWithIdUseCase: LoadBookingUseCase,
) : PaymentAuthorizationViewModel(
    application = application,
    savedStateHandle = savedStateHandle,
    fetchPairedTaxisUseCase = fetchPairedTaxisUseCase,
    confirmPaymentUseCase = confirmPaymentUseCase,
    getBookingConfigUseCase = getBookingConfigUseCase,
    clearBookingIdUseCase = clearBookingIdUseCase,
    loadBookingUseCase = loadBookingUseCase,
    onBookingSuccessfulCallback = onBookingSuccessfulCallback,
    launchBookingUpdatedCallback = launchBookingUpdatedCallback,
    onDismissErrorCallback = onDismissErrorCallback,
    onCancelCallback = onCancelCallback,
    analytics = analytics,
    loadBookingWithIdUseCase = loadBookingWithIdUseCase,
) {

    /**
     * Nothing is tracked for bookings, unlike the delivery view model, which records a
     * confirmation event here.
     */
    override suspend fun prepareBookingConfirmation() {
    }

}
