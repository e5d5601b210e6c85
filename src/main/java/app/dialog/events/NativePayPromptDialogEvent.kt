package app.dialog.events

import app.R
import app.booking.offer.NativePayAcceptedRef
import app.booking.offer.NativePayDismissedAltRef
import app.booking.offer.NativePayDismissedOtherRef
import app.booking.offer.NativePayDismissedRef
import app.booking.offer.NativePayShownRef

/**
 * Dialog for the native pay prompt. The five callbacks are required, non-null overrides rather
 * than constructor arguments to the base; text, icon and both buttons are fixed resources.
 */
internal data class NativePayPromptDialogEvent(
  override val positiveAction: NativePayAcceptedRef,
  override val negativeAction: NativePayDismissedRef,
  override val onShownCallback: NativePayShownRef,
  override val onCancel: NativePayDismissedAltRef,
  override val onDismiss: NativePayDismissedOtherRef
) : BaseDialogEvent(
  iconRes = R.drawable.ic_native_pay,
  titleRes = R.string.native_pay_dialog_title,
  messageRes = R.string.native_pay_dialog_body,
  positiveButtonRes = R.string.native_pay_dialog_positive_button,
  negativeButtonRes = R.string.native_pay_dialog_negative_button
)
