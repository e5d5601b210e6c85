/*
 * Builds OK-style dialog events by passing each display and callback argument unchanged to
 * BaseDialogEvent. Every argument is optional and defaults to null. A shared default instance
 * gives callers a ready dialog with only the generic OK title and body set.
 */
package app.dialog.events

import app.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.checkout.CancelDismissDialogAltFunction
import app.checkout.CancelDismissDialogFunction
import app.checkout.ConfirmDismissDialogFunction
import app.checkout.ConfirmDismissDialogShownFunction

/**
 * Final and not a data class, so it cannot be subclassed and gets no generated equals, copy or
 * componentN.
 */
class DefaultOkEvent(
  @DrawableRes iconRes: Int? = null,
  @StringRes titleRes: Int? = null,
  titleString: String? = null,
  @StringRes messageRes: Int? = null,
  messageString: String? = null,
  @StringRes positiveButtonRes: Int? = null,
  @StringRes negativeButtonRes: Int? = null,
  onShownCallback: ConfirmDismissDialogShownFunction? = null,
  negativeAction: CancelDismissDialogFunction? = null,
  onCancel: CancelDismissDialogAltFunction? = null,
  onDismiss: (() -> Unit)? = null,
  positiveAction: ConfirmDismissDialogFunction? = null
) : BaseDialogEvent(
  iconRes = iconRes,
  titleRes = titleRes,
  titleString = titleString,
  messageRes = messageRes,
  messageString = messageString,
  positiveButtonRes = positiveButtonRes,
  negativeButtonRes = negativeButtonRes,
  onShownCallback = onShownCallback,
  negativeAction = negativeAction,
  onCancel = onCancel,
  onDismiss = onDismiss,
  positiveAction = positiveAction
) {
  companion object {
    /**
     * Created once when the class is initialized and shared by all callers; icon, buttons and
     * callbacks are passed as null.
     */
    val defaultInstance =
      DefaultOkEvent(
        titleRes = R.string.default_ok_dialog_title,
        messageRes = R.string.default_ok_dialog_body
      )
  }
}
