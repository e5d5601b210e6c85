/*
 * Dialog event with fixed title and body resources; the shown and dismiss callbacks are both
 * optional and default to null.
 */
package app.dialog.events

import app.R

data class NoCoverageDispatchError(
  override val onShownCallback: (() -> Unit)? = null,
  override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.default_service_dialog_no_shown_title,
  messageRes = R.string.default_service_dialog_no_shown_body
)
