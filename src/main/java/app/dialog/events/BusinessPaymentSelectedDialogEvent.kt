package app.dialog.events

import app.R

/**
 * The business payment prompt: title and body, a cancel (left) and an OK (right) button. OK runs
 * positiveAction, cancel runs negativeAction, and cancelling the dialog runs onCancel. As a
 * [DialogEventBase] it is shown in `InfoDialog` (`ContextTypeHandler`), whose left button is the cancel.
 */
internal data class BusinessPaymentSelectedDialogEvent(
  override val positiveAction: () -> Unit,
  override val negativeAction: () -> Unit,
  override val onCancel: () -> Unit
) : DialogEventBase(
  titleRes = R.string.payment_type_selected_dialog_title,
  messageRes = R.string.payment_type_selected_dialog_message,
  negativeButtonRes = R.string.payment_type_selected_dialog_cancel,
  positiveButtonRes = R.string.payment_type_selected_dialog_ok
)
