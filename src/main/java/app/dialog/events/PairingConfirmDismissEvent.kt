/*
 * Yes/no confirmation dialog with fixed text and button labels. All four callbacks are required
 * and typed with the checkout function aliases.
 */
package app.dialog.events

import app.R
import app.checkout.CancelDismissDialogAltFunction
import app.checkout.CancelDismissDialogFunction
import app.checkout.ConfirmDismissDialogFunction
import app.checkout.ConfirmDismissDialogShownFunction

/**
 * Each callback both overrides the inherited property and is passed to the BaseDialogEvent
 * constructor, so the base and this class hold the same lambda.
 */
internal data class PairingConfirmDismissEvent(
  override val positiveAction: ConfirmDismissDialogFunction,
  override val negativeAction: CancelDismissDialogFunction,
  override val onShownCallback: ConfirmDismissDialogShownFunction,
  override val onCancel: CancelDismissDialogAltFunction
) : BaseDialogEvent(
  titleRes = R.string.confirm_dismiss_dialog_title,
  messageRes = R.string.confirm_dismiss_dialog_subtitle,
  positiveButtonRes = R.string.payment_dialog_yes_button,
  negativeButtonRes = R.string.payment_dialog_no_button,
  onShownCallback = onShownCallback,
  negativeAction = negativeAction,
  onCancel = onCancel,
  positiveAction = positiveAction
)
