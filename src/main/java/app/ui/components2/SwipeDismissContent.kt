package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Wraps the dismissible surface composable for SwipeToDismiss. */
fun SwipeDismissContent(
    content: @Composable () -> Unit
): @Composable RowScope.() -> Unit = {
    content()
}
