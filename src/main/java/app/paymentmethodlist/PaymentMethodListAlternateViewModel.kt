/*
 * Configures the shared payment method list view model for one flow by overriding only its hooks.
 * All constructor arguments except the tracker go to the base class in the order received. Card
 * addition is allowed, and selection and add-card results are ignored. Showing the loading state
 * and deleting a card each fire an analytics event.
 */
package app.paymentmethodlist

import android.app.Application
import domain.usecase.analytics.TrackAnalyticsEventUseCase as ErrorState
import payment.FetchBookingPaymentMethodsUseCase
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl as DefaultPaymentMethodSaver
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.parcel.PaymentMethod2
import app.configuration.ConfigurationRepository
import app.tormenix.TormenixPaymentReader
import analytics.events.PaymentMethodsViewedBookingEvent
import analytics.events.PaymentMethodSelectedEvent
import app.ui.common.trackAsync

class PaymentMethodListAlternateViewModel(
    application: Application,
    private val navigator: ErrorState,
    paymentMethodsUseCase: FetchBookingPaymentMethodsUseCase,
    paymentMethodSaver: DefaultPaymentMethodSaver,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    offerBookingRef: () -> Any?,
    paymentOfferRef: () -> Any?,
    errorListener: () -> Any?,
    bookingRef: (PaymentMethod2) -> Any?,
    configurationRepository: ConfigurationRepository,
    bookingState: Any?,
    tormenixPaymentReader: TormenixPaymentReader

) : PaymentMethodListViewModel(
    application,
    paymentMethodsUseCase,
    paymentMethodSaver,
    deletePaymentMethodUseCase,
    offerBookingRef,
    paymentOfferRef,
    errorListener,
    bookingRef,
    configurationRepository,
    bookingState,
    tormenixPaymentReader
) {

    override fun canAddCard(): Boolean = true

    override fun onCardSelected() = Unit

    /**
     * Each call tracks PaymentMethodsViewedBookingEvent, so every time loading is shown, one more
     * view is recorded.
     */
    override fun showLoading() {
        trackAsync(navigator, PaymentMethodsViewedBookingEvent)
    }

    override fun onAddCardResult() = Unit

    /**
     * Records PaymentMethodSelectedEvent whenever the base class reports a deleted card.
     */
    override fun onCardDeleted() {
        trackAsync(navigator, PaymentMethodSelectedEvent)
    }
}
