/*
 * Missing-corporation dialog with fixed title and message resources; the optional onDismiss is
 * forwarded to the base.
 */
package app.dialog.events

import app.R

data class CorporationDoesNotExistError(override val onDismiss: (() -> Unit)? = null) : BaseDialogEvent(
    titleRes = R.string.signUpCorpNotExistTitle,
    messageRes = R.string.signUpCorpNotExist,
    onDismiss = onDismiss
)
