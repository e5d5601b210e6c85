package app.attachments

import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/*
 * The chat screens' form dialog, whose restart lambda (LoadingContentHolder) the first commit
 * holds, written from it: it composes its content and registers the lambda with the saved
 * arguments.
 */

object FormDialogs {
    /**
     * A dialog with [title], one field ([label], [hint]) whose text goes to [onValueChange], a
     * primary and a secondary button; dismissing it runs [onCancel].
     */
    @JvmStatic
    fun FormDialog(
        title: String, onValueChange: (String) -> Unit, modifier: Modifier, label: String, hint: String,
        primaryText: String, onPrimaryClick: () -> Unit, secondaryText: String, onCancel: () -> Unit,
        onSecondaryClick: () -> Unit, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(FORM_DIALOG_KEY)
        val value = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onCancel,
            modifier = modifier,
            title = { Text(title) },
            text = {
                Column {
                    TextField(
                        value = value.value,
                        onValueChange = { value.value = it; onValueChange(it) },
                        label = { Text(label) },
                        placeholder = { Text(hint) },
                    )
                }
            },
            dismissButton = { textButton(0, composer, Modifier, secondaryText, onSecondaryClick, true) },
            confirmButton = { textButton(0, composer, Modifier, primaryText, onPrimaryClick, true) },
        )
        composer.endRestartGroup()?.updateScope(
            LoadingContentHolder(
                changed, modifier, title, label, hint, primaryText, secondaryText, onPrimaryClick, onCancel,
                onSecondaryClick, onValueChange,
            )
        )
    }
}

private const val FORM_DIALOG_KEY = 1_470_216_923
