package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A cell whose whole area is one click target; with no click it only shows its content. */
@Composable
fun ClickableCell(modifier: Modifier = Modifier, content: @Composable () -> Unit, onClick: (() -> Unit)?) {
    Box(modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        content()
    }
}
