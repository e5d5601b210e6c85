package app.ui.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A modal that asks to confirm: its title and description when given, a cancel and a confirm
 * button ([confirmText], or the platform's OK); dismissing it counts as cancelling.
 */
@Composable
fun ConfirmationModal(
    title: String?,
    description: String?,
    confirmText: String?,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCancelClick,
        title = title?.let { { Text(it) } },
        text = description?.let { { Text(it) } },
        dismissButton = { TextButton(onClick = onCancelClick) { Text(stringResource(android.R.string.cancel)) } },
        confirmButton = { TextButton(onClick = onConfirmClick) { Text(confirmText ?: stringResource(android.R.string.ok)) } },
    )
}
