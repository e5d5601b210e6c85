/*
 * Puts the cancel label on the positive button and the delete-account label on the negative one;
 * the caller supplies negativeAction.
 */
package app.dialog.events

import app.R

data class DeleteAccountConfirmationEvent(override val negativeAction: () -> Unit) :
    BaseDialogEvent(titleRes = R.string.deleteAccountTitle, messageRes = R.string.deleteAccountDescription, positiveButtonRes = R.string.cancel, negativeButtonRes = R.string.deleteAccountButton)
