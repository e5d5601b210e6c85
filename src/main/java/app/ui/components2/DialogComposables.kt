@file:JvmName("DialogComposables")

package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog holding [content] inside [padding]. A back press or a tap outside, when [dismissible],
 * reports false to [onDismissRequest].
 */
@Composable
fun DialogScaffold(
    onDismissRequest: (Boolean) -> Unit,
    padding: PaddingValues = PaddingValues(0.dp),
    dismissible: Boolean = true,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismissRequest(false) },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        Box(modifier = Modifier.padding(padding)) { content() }
    }
}
