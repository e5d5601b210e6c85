/*
 * Expired-challenge dialog with fixed title and message resources; the optional onDismiss is
 * forwarded to the base.
 */
package app.dialog.events

import app.R

data class ChallengeExpiredError(override val onDismiss: (() -> Unit)? = null) : BaseDialogEvent(
    titleRes = R.string.signUpChallengeExpiredTitle,
    messageRes = R.string.signUpChallengeExpired,
    onDismiss = onDismiss
)
