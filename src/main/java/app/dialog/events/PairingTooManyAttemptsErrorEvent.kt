/*
 * Too-many-attempts pairing error dialog with fixed text; only an optional dismiss callback
 * varies.
 */
package app.dialog.events

import app.R

internal data class PairingTooManyAttemptsErrorEvent(
  override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.pairing_too_many_attempts_error,
  messageRes = R.string.sorry_too_many_attempts
)
