/*
 * Adapts CreditCardActionsViewModel by passing its arguments through unchanged and adding
 * analytics to the two delete steps. The tracker is passed to the base class and also kept here
 * for trackAsync. The delete-card hook sends PaymentMethodDeleteConfirmSelectedEvent. The
 * confirmation hook sends PaymentMethodDeleteSelectedEvent.
 */
package app.paymentmethodlist

import android.app.Application
import domain.usecase.analytics.TrackAnalyticsEventUseCase as ErrorState
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.payment.presentation.CreditCardActionsViewModel
import analytics.events.PaymentMethodDeleteConfirmSelectedEvent
import analytics.events.PaymentMethodDeleteSelectedEvent
import app.ui.common.trackAsync

internal class TormenixPaymentMethodViewModel(
    application: Application,
    paymentMethodUseCase: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    private val navigator: ErrorState
) : CreditCardActionsViewModel(
    application,
    paymentMethodUseCase,
    deletePaymentMethodUseCase,
    navigator
) {

    override fun sendDeleteCardEvent() {
        trackAsync(navigator, PaymentMethodDeleteConfirmSelectedEvent)
    }

    override fun sendDeleteConfirmationEvent() {
        trackAsync(navigator, PaymentMethodDeleteSelectedEvent)
    }
}
