/*
 * Builds confirm-style dialog events by passing every display and callback argument unchanged to
 * BaseDialogEvent. All arguments are optional and default to null. A shared default instance
 * covers callers that need only the generic confirm title and body.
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
 * Final and not a data class, so it cannot be subclassed and no equals, copy or componentN is
 * generated for it.
 */
class DefaultConfirmEvent(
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
     * Created once when the class is initialized and reused by every caller; only title and
     * message resources are set, the rest pass as null.
     */
    val defaultInstance = DefaultConfirmEvent(
      titleRes = R.string.default_confirm_dialog_title,
      messageRes = R.string.default_confirm_dialog_body
    )
  }
}
