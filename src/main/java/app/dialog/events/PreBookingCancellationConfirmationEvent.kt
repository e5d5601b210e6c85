/*
 * Cancellation confirmation whose title and message are runtime strings, not resources. The button
 * labels are fixed. positiveAction is required, and onShownCallback may be null but has no
 * default.
 */
package app.dialog.events

import app.R

internal data class PreBookingCancellationConfirmationEvent(
  override val titleString: String,
  override val messageString: String,
  override val positiveAction: () -> Unit,
  override val onShownCallback: (() -> Unit)?
) : BaseDialogEvent(
  titleString = titleString,
  messageString = messageString,
  positiveButtonRes = R.string.default_cancel_dialog_affirmative,
  negativeButtonRes = R.string.default_cancel_dialog_dismiss
)
