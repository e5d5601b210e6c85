/*
 * Preauthorisation error dialog with fixed title and message resources, exposing a required
 * DismissAction as onDismiss.
 */
package app.dialog.events

import app.R
import app.hilt.injection.DismissAction

data class PreauthErrorEvent(override val onDismiss: DismissAction) :
    BaseDialogEvent(titleRes = R.string.preAuthErrorTitle, messageRes = R.string.invalidCardTitle)
