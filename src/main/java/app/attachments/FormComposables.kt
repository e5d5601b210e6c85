/*
 * Draws the form dialog in its compiled composable form, passing the Composer and changed bits by
 * hand. A restart group brackets the body so that the runtime can recompose this dialog on its
 * own.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

object FormDialogs {
    /**
     * The form dialog, with its restart lambda (LoadingContentHolder) and content (FormSurface, FormContent):
     * a dialog showing the form's surface; dismissing it
     * runs [onCancel].
     */
    @JvmStatic
    fun FormDialog(
        title: String, onValueChange: (String) -> Unit, modifier: Modifier, label: String, hint: String,
        primaryText: String, onPrimaryClick: () -> Unit, secondaryText: String, onCancel: () -> Unit,
        onSecondaryClick: () -> Unit, composer: Composer, changed: Int,
    ) {
        // The group key must stay the same from one composition to the next, or the runtime cannot
        // match the group.
        composer.startRestartGroup(1_470_216_923)
        Dialog(onDismissRequest = onCancel) {
            FormSurface(
                changed, modifier, title, label, hint, primaryText, secondaryText, onPrimaryClick, onCancel,
                onSecondaryClick, onValueChange,
            ).invoke(composer, 0)
        }
        // endRestartGroup answers null when nothing in the group needs a restart. The lambda
        // captures every argument so that a restart calls the dialog again with the same values.
        composer.endRestartGroup()?.updateScope(
            LoadingContentHolder(
                changed, modifier, title, label, hint, primaryText, secondaryText, onPrimaryClick, onCancel,
                onSecondaryClick, onValueChange,
            )
        )
    }
}
