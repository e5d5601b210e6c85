/*
 * Deletes a payment method through the list view model. It signals progress first, then either
 * reloads the list or posts an error dialog.
 */
package app.paymentmethodlist

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.parcel.PaymentMethod2
import app.result.Outcome
import app.ui.common.TertiaryButtonStyle

internal suspend fun PaymentMethodListViewModel.deletePaymentMethodContinuation(paymentMethod: PaymentMethod2) {
    statusMessageEvents.postValue(Event(TertiaryButtonStyle.TERTIARY))
    when (val result = bookingStore.deletePaymentMethod(paymentMethod)) {
        is Outcome.Empty -> {
            // On success the subclass hook runs before the list is fetched again.
            onAddCardResult()
            loadPaymentMethods()
        }

        is Outcome.Failure -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
    }
}
