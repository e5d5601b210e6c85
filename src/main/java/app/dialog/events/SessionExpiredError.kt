/*
 * Session-timeout dialog with fixed text resources; both callbacks are optional, and onDismiss is
 * also handed to the base constructor.
 */
package app.dialog.events

import app.R

data class SessionExpiredError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
    titleRes = R.string.sessionTimedOut,
    messageRes = R.string.sessionTimedOutMessage,
    onDismiss = onDismiss
)
