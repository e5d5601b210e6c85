/*
 * Too-many-attempts dialog with fixed title and message resources; the optional onDismiss is
 * forwarded to the base.
 */
package app.dialog.events

import app.R

data class TooManyAttemptsError(override val onDismiss: (() -> Unit)? = null) : BaseDialogEvent(
    titleRes = R.string.signUpChallengeInvalidTitle,
    messageRes = R.string.signUpChallengeInvalid,
    onDismiss = onDismiss
)
