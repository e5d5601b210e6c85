/*
 * Message dialog event that passes every constructor argument by name, unchanged, to
 * BaseDialogEvent and adds one shared default instance. Text can come from a resource or a literal
 * string.
 */
package app.dialog.events

import app.R
import app.checkout.CancelDismissDialogAltFunction
import app.checkout.CancelDismissDialogFunction
import app.checkout.ConfirmDismissDialogFunction
import app.checkout.ConfirmDismissDialogShownFunction

/**
 * Every parameter defaults to null; the four button callbacks take the app.checkout function
 * types, while onDismiss stays a plain lambda.
 */
class GenericMessageEvent(
    iconRes: Int? = null,
    titleRes: Int? = null,
    titleString: String? = null,
    messageRes: Int? = null,
    messageString: String? = null,
    positiveButtonRes: Int? = null,
    negativeButtonRes: Int? = null,
    onPrimary: ConfirmDismissDialogShownFunction? = null,
    onPositive: CancelDismissDialogFunction? = null,
    onNeutral: CancelDismissDialogAltFunction? = null,
    onDismiss: (() -> Unit)? = null,
    onNegative: ConfirmDismissDialogFunction? = null,
) : BaseDialogEvent(
    iconRes = iconRes,
    titleRes = titleRes,
    titleString = titleString,
    messageRes = messageRes,
    messageString = messageString,
    positiveButtonRes = positiveButtonRes,
    negativeButtonRes = negativeButtonRes,
    onPrimary = onPrimary,
    onPositive = onPositive,
    onNeutral = onNeutral,
    onDismiss = onDismiss,
    onNegative = onNegative
) {
    companion object {
        @JvmField
        val defaultInstance = GenericMessageEvent(
            titleRes = 2131951970,
            messageRes = R.string.ok
        )
    }
}
