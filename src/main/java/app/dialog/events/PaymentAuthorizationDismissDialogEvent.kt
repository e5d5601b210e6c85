/*
 * Dismiss confirmation with fixed text and no button labels set; the positive action is optional
 * and defaults to null.
 */
package app.dialog.events

import app.R

data class PaymentAuthorizationDismissDialogEvent(
  override val positiveAction: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.confirm_dismiss_payment_authorization_dialog_title,
  messageRes = R.string.confirm_dismiss_payment_authorization_dialog_subtitle
)
