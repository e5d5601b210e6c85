/*
 * Pairing payment error dialog with fixed text; only an optional dismiss callback varies.
 */
package app.dialog.events

import app.R

internal data class PairingPaymentErrorEvent(
  override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.pairing_payment_error,
  messageRes = R.string.something_wrong
)
