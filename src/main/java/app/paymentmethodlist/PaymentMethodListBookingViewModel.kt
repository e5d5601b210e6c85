/*
 * Configures the shared payment method list view model for the booking flow. The base class's
 * first callback slot gets a new EmptyActionFactory(1), and bookingRef goes into the slot after
 * paymentOfferRef, so the argument order differs from this constructor's parameter order. Every
 * hook records a single analytics event through the tracker: selection, loading, add-card result
 * and deletion.
 */
package app.paymentmethodlist

import android.app.Application
import domain.usecase.analytics.Analytics
import payment.FetchPaymentMethodsWithoutCashUseCase
import app.booking.paymentmethod.PaymentMethodSaver
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.parcel.PaymentMethod2
import app.configuration.ConfigurationRepository
import app.tormenix.TormenixPaymentReader
import app.ui.EmptyActionFactory
import analytics.events.AddPaymentMethodSelectedEvent
import analytics.events.PaymentMethodsViewedEvent
import analytics.events.PaymentMethodDeletedEvent
import analytics.events.PaymentMethodSelectedEvent
import app.ui.common.trackAsync

class PaymentMethodListBookingViewModel(
    application: Application,
    private val navigator: Analytics,
    paymentMethodUseCase: FetchPaymentMethodsWithoutCashUseCase,
    paymentMethodRepository: PaymentMethodSaver,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    bookingRef: () -> Any?,
    paymentOfferRef: () -> Any?,
    cardSwitchForwarder: (PaymentMethod2) -> Any?,
    configurationRepository: ConfigurationRepository,
    bookingState: Any?,
    tormenixPaymentReader: TormenixPaymentReader,
) : PaymentMethodListViewModel(
    application,
    paymentMethodUseCase,
    paymentMethodRepository,
    deletePaymentMethodUseCase,
    EmptyActionFactory(1),
    paymentOfferRef,
    bookingRef,
    cardSwitchForwarder,
    configurationRepository,
    bookingState,
    tormenixPaymentReader,
) {

    /**
     * Direct adding is refused even though the override below keeps card addition enabled.
     */
    override fun canAddCard(): Boolean = false

    override fun isCardAdditionEnabled(): Boolean = true

    override fun onCardSelected() {
        trackAsync(navigator, AddPaymentMethodSelectedEvent)
    }

    override fun showLoading() {
        trackAsync(navigator, PaymentMethodsViewedEvent)
    }

    /**
     * The add-card result hook records PaymentMethodDeletedEvent.
     */
    override fun onAddCardResult() {
        trackAsync(navigator, PaymentMethodDeletedEvent)
    }

    override fun onCardDeleted() {
        trackAsync(navigator, PaymentMethodSelectedEvent)
    }

    /**
     * Called each time the screen's view is made again. The booking this list serves is handed in
     * with the view model and its choices are stored as they are made, so there is no creation
     * step of its own to restore.
     */
    fun restoreBookingCreation() {
    }
}
