/*
 * Native-pay prompt with an icon, title, body and two buttons. All five callbacks are required
 * non-null lambdas, narrowing the nullable inherited types.
 */
package app.dialog.events

import app.R

/**
 * Data-class equality compares these lambdas by reference.
 */
internal data class NativePayPromptDialogEvent(
  override val positiveAction: () -> Unit,
  override val negativeAction: () -> Unit,
  override val onShownCallback: () -> Unit,
  override val onCancel: () -> Unit,
  override val onDismiss: () -> Unit
) : BaseDialogEvent(
  iconRes = R.drawable.ic_native_pay,
  titleRes = R.string.native_pay_dialog_title,
  messageRes = R.string.native_pay_dialog_body,
  positiveButtonRes = R.string.native_pay_dialog_positive_button,
  negativeButtonRes = R.string.native_pay_dialog_negative_button
)
