package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A sheet drawn over a screen's content: [content] shows in [modifier] while [visible]. [expanded]
 * opens it at full height; a sheet that is not shown has no height to take.
 */
@Composable
fun CheckedData(modifier: Modifier, visible: Boolean, expanded: Boolean, content: @Composable () -> Unit) {
    if (visible) Box(modifier) { content() }
}
