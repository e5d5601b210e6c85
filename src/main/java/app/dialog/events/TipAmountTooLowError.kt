/*
 * Tip-too-low dialog with a fixed title whose message is the given text, which may be null.
 */
package app.dialog.events

import app.R

data class TipAmountTooLowError(val messageText: String?) : BaseDialogEvent(
    titleRes = R.string.tipAmountTooLowAlertTitle,
    messageString = messageText
)
