/*
 * Saves the card number typed into the card-entry dialog by handing it to the reader on
 * analyticsTracker. The view model's state and events are then updated to reflect the outcome.
 */
package app.paymentmethodlist

import app.core.Event
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.result.Outcome
import kotlinx.coroutines.flow.update

internal suspend fun PaymentMethodListViewModel.saveTormenixCardContinuation() {
    // The number is taken from the state once, so edits made after this point are not part of this
    // save.
    val cardNumber = uiState.value.tormenixAddCardModel.cardNumber
    val outcome = analyticsTracker.reader.read(cardNumber)
    when (outcome) {
        is Outcome.Failure -> {
            // On failure only isSavingCard is reset, and the other dialog fields stay as they
            // were.
            uiState.update {
                it.copy(
                    tormenixAddCardModel = it.tormenixAddCardModel.copy(
                        isSavingCard = false,
                    )
                )
            }
            // The backend error text is shown in a generic error dialog.
            messageEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(outcome.error!!)))
        }
        Outcome.Empty -> {
            // On success the loading state is cleared and the list is fetched again.
            setLoadingState(false)
            loadPaymentMethods()
        }
    }
}
