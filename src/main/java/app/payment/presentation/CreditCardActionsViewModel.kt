/*
 * Drives the card actions bottom sheet. It offers one delete action, shown only when the selected
 * card is a personal payment. Deletion takes two steps: tapping delete logs an event and posts a
 * confirmation snackbar whose callback is onDeleteConfirmation. Confirming logs a second event,
 * marks the status busy and deletes the card on the IO dispatcher, posting an error dialog event
 * on failure. Finally it resets the status and posts a finished event. selectedCard must be set
 * before items are built or deletion is confirmed.
 */
package app.payment.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.PaymentMethodDeleteConfirmSelectedEvent
import analytics.events.PaymentMethodDeleteSelectedEvent
import app.booking.ui2.DeliveryListViewModel
import app.core.Event
import app.coupon.cell.IconModel
import app.coupon.model.ListItemActionModel
import app.coupon.model.ListItemActionType
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.parcel.isPersonalPayment
import app.ui.common.trackEvent
import app.analytics.AnalyticsTracker
import app.dialog.events.CardDeletionConfirmationEvent
import app.dialog.events.GenericDialogErrorEvent
import app.result.onError
import app.result.onSuccess
import app.ui.common.TertiaryButtonStyle
import com.belronex.passengerapp.R
import ui.StringResolver
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

open class CreditCardActionsViewModel(
    application: Application,
    closeSheetCallback: () -> Unit,
    private val deleteCardUseCase: DeletePaymentMethodUseCaseImpl,
    val tracker: AnalyticsTracker
) : DeliveryListViewModel(application, closeSheetCallback) {

    /**
     * Null yields no actions and makes confirmation a no-op.
     */
    var selectedCard: DomainCard? = null

    /**
     * Built once at construction, so the label is resolved a single time.
     */
    private val action = ListItemActionModel(
        text = StringResolver.resolve(
            this,
            R.string.Delete_Card_option_label
        ),
        onClick = ::onDeleteCard,
        icon = IconModel(R.drawable.ic_delete_24dp),
        type = ListItemActionType.DELETE
    )

    /**
     * Receives one Event after every deletion attempt finishes, whatever its outcome.
     */
    val eventLiveData = MutableLiveData<Event<CreditCardActionsNoArgs>>()

    /**
     * Empty when no card is selected or the card is not a personal payment.
     */
    override fun buildItems() =
        selectedCard?.let { card ->
            if (card.isPersonalPayment) {
                listOf(action)
            } else {
                emptyList()
            }
        } ?: emptyList()

    open fun sendDeleteCardEvent() {
        trackEvent(tracker, PaymentMethodDeleteConfirmSelectedEvent)
    }

    open fun sendDeleteConfirmationEvent() {
        trackEvent(tracker, PaymentMethodDeleteSelectedEvent)
    }

    private fun onDeleteCard() {
        sendDeleteConfirmationEvent()

        // Deletion does not start here; it waits until the user confirms through the passed
        // callback.
        snackbarEvents.postValue(
            Event(
                CardDeletionConfirmationEvent(::onDeleteConfirmation)
            )
        )
    }

    private fun onDeleteConfirmation() {
        sendDeleteCardEvent()
        // The card is read when the user confirms, not when the delete action was tapped.
        selectedCard?.let {
            statusMessageEvents.postValue(Event(TertiaryButtonStyle.TERTIARY))
            viewModelScope.launch(IO) {
                // Success needs no handling here; the completion handler below covers both
                // outcomes.
                deleteCardUseCase.deletePaymentMethod(it).onSuccess {
                }.onError {
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }.invokeOnCompletion {
                statusMessageEvents.postValue(idleEvent())
                eventLiveData.postValue(Event(CreditCardActionsNoArgs))
            }
        }
    }
}
