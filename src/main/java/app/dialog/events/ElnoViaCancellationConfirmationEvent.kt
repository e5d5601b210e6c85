/*
 * Cancellation confirmation whose title and message are caller text; the positive button shows
 * commonNo2 and the negative shows cancelRideButton. The negative action is a CancelBookingAction,
 * and onShownCallback is a TrackCancelDialogAction.
 */
package app.dialog.events

import app.R
import app.elnovia.CancelBookingAction
import app.elnovia.TrackCancelDialogAction

data class ElnoViaCancellationConfirmationEvent(
    override val titleString: String,
    override val messageString: String,
    override val negativeAction: CancelBookingAction,
    override val onShownCallback: TrackCancelDialogAction
) :
    BaseDialogEvent(
        titleString = titleString,
        messageString = messageString,
        positiveButtonRes = R.string.commonNo2,
        negativeButtonRes = R.string.cancelRideButton
    )
