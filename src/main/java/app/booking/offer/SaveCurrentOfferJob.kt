/*
 * Saves the selected offer through saveNotPlacedZenvaVelUseCase. An empty outcome records its id,
 * or null if no offer is selected, as selectedOfferId. A failure posts a generic error dialog.
 */
package app.booking.offer

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome

internal suspend fun OfferViewModel.saveCurrentOffer() {
    val saveResult = saveNotPlacedZenvaVelUseCase.saveOffer(selectedOffer)
    when (saveResult) {
        is Outcome.Empty -> selectedOfferId = selectedOffer?.id
        is Outcome.Failure -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
    }
}
