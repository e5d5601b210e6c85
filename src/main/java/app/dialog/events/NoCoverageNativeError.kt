/*
 * Error dialog with fixed title and body; the shown and dismiss callbacks are optional and default
 * to null.
 */
package app.dialog.events

import app.R

data class NoCoverageNativeError(
  override val onShownCallback: (() -> Unit)? = null,
  override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
  titleRes = R.string.no_coverage_native_error_title,
  messageRes = R.string.no_coverage_native_error_body
)
