/*
 * Pairing service error dialog with fixed text; only an optional dismiss callback varies.
 */
package app.dialog.events

import app.R

internal data class PairingServiceErrorEvent(
  override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.pairing_service_error,
  messageRes = R.string.pairing_service_error_body
)
