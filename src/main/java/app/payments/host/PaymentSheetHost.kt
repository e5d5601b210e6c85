/*
 * Extends CreditCardActionsViewModel and passes all its constructor arguments through unchanged.
 * It overrides the two delete hooks so that each call tracks one fixed analytics event. Both
 * events go through the same Analytics instance that it gives to the parent.
 */
package app.payments.host

import android.app.Application
import analytics.Analytics
import analytics.events.PaymentMethodDeleteConfirmDeliveryFormEvent
import analytics.events.PaymentMethodDeleteDeliveryFormEvent
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.payment.presentation.CreditCardActionsViewModel
import app.ui.common.trackEvent

class PaymentSheetHost(
    application: Application,
    headerResetFunctionRef: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    val callbacks: Analytics,
) : CreditCardActionsViewModel(application, headerResetFunctionRef, deletePaymentMethodUseCase, callbacks) {
    override fun sendDeleteConfirmationEvent() {
        trackEvent(callbacks, PaymentMethodDeleteDeliveryFormEvent.event)
    }

    override fun sendDeleteCardEvent() {
        trackEvent(callbacks, PaymentMethodDeleteConfirmDeliveryFormEvent.event)
    }

}
