package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A dialog with [title] over [content] and an OK button, which reports true to
 * [onDismissRequest]; a back press or a tap outside, when [dismissible], reports false.
 */
@Composable
fun TitledDialog(
    title: String,
    dismissible: Boolean,
    onDismissRequest: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    DialogScaffold(onDismissRequest, dismissible = dismissible) {
        Column {
            Text(text = title)
            content()
            TextButton(onClick = { onDismissRequest(true) }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
