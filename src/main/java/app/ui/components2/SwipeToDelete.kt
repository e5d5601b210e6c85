package app.ui.components2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A deletable row: the content takes the width the trailing action leaves, and the action (shown
 * only with [trailingActionIcon]) deletes the item through [onDelete], then dismisses it. The
 * stand-in has no drag, so the action stands beside the row.
 */
@Composable
fun SwipeToDelete(
    modifier: Modifier,
    dismissItem: () -> Unit,
    content: @Composable (Modifier) -> Unit,
    trailingActionIcon: (@Composable () -> Unit)?,
    onDelete: (() -> Unit)?,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        content(Modifier.weight(1f))
        if (trailingActionIcon != null) {
            IconButton(onClick = { onDelete?.invoke(); dismissItem() }) { trailingActionIcon() }
        }
    }
}
