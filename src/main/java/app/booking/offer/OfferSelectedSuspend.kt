/*
 * Saves the view model's selected offer through its save use case and posts a generic error dialog
 * event only when the save fails.
 */
package app.booking.offer

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import kotlinx.coroutines.CoroutineScope

internal class OfferSelectedSuspend(
    private val viewModel: OfferViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val couponService = viewModel.saveNotPlacedZenvaVelUseCase
        val currentOffer = viewModel.selectedOffer
        val saveResult = couponService.saveOffer(currentOffer)
        // An Empty outcome counts as success, so nothing is posted.
        when (saveResult) {
            is Outcome.Empty -> {}
            is Outcome.Failure -> {
                // The dialog event is wrapped in Event before being posted to messageEvents.
                viewModel.messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
