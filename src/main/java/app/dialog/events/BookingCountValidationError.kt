/*
 * Dialog event with fixed passenger-count title and body; callers supply only an optional shown
 * callback.
 */
package app.dialog.events

import app.R

internal data class BookingCountValidationError(
  override val onShownCallback: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.passenger_count_validate_dialog_title,
  messageRes = R.string.passenger_count_validate_dialog_body
)
