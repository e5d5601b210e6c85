/*
 * Date validation error dialog with fixed title and body; only an optional shown callback varies.
 */
package app.dialog.events

import app.R

internal data class BookingDateValidationError(
  override val onShownCallback: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.validate_date_dialog_title,
  messageRes = R.string.validate_date_dialog_body
)
