/*
 * Adapts the shared payment method list for the delivery form. Card methods are filtered out, card
 * addition reports disabled, and the selection, deletion and add-result hooks do nothing.
 * showLoading records a viewed analytics event instead of showing anything. Every constructor
 * dependency except the analytics repository goes unchanged to the base list view model, and the
 * repository is kept here only for that event.
 */
package app.payment.delivery

import android.app.Application
import analytics.events.PaymentMethodsViewedDeliveryFormEvent
import domain.usecase.analytics.Analytics
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase as ContextProvider
import app.configuration.ConfigurationRepository
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.tormenix.TormenixPaymentReader
import app.parcel.CardMethod
import app.parcel.PaymentMethod2
import app.paymentmethodlist.PaymentMethodListViewModel
import app.ui.common.trackEvent
import payment.FetchBookingPaymentMethodsUseCase

class FilteredListViewModel(
    application: Application,
    private val repository: Analytics,
    listUseCase: FetchBookingPaymentMethodsUseCase,
    contextProvider: ContextProvider,
    deleteUseCase: DeletePaymentMethodUseCaseImpl,
    refreshUseCase: () -> Any?,
    paymentActionTracker: () -> Any?,
    analyticsTracker: () -> Any?,
    cardSelectedTrigger: (PaymentMethod2) -> Any?,
    configurationRepository: ConfigurationRepository,
    analyticsEvent: Any?,
    checkEnabledUseCase: TormenixPaymentReader,

    ) : PaymentMethodListViewModel(
    application,
    listUseCase,
    contextProvider,
    deleteUseCase,
    refreshUseCase,
    paymentActionTracker,
    analyticsTracker,
    cardSelectedTrigger,
    configurationRepository,
    analyticsEvent,
    checkEnabledUseCase
) {
    override fun isCardAdditionEnabled() = false
    override fun onCardDeleted() {}
    override fun showLoading() {
        // Fires the event each time this hook is invoked, so it is logged once per call rather
        // than once per screen.
        trackEvent(repository, PaymentMethodsViewedDeliveryFormEvent)
    }

    override fun prepareMethods(list: ArrayList<PaymentMethod2>): List<PaymentMethod2> {
        // Returns a new list that keeps the original order. For example, a card plus two other
        // methods yields just the two others.
        return list.filter { it !is CardMethod }
    }

    override fun onCardSelected() {}
    override fun onAddCardResult() {}

    override fun canAddCard(): Boolean {
        return true
    }
}
