package app.attachments

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draw a divider which is used to line between items inside a menu.
 *
 * @param modifier The modifier applied to the layout.
 */
@Composable
internal fun Divider(modifier: Modifier = Modifier) {
    // Inset by 16dp on both sides, with a faint 12% alpha line.
    Divider(
        modifier = modifier
            .padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.12f)
    )
}

/**
 * Draw a divider which is used to line between items inside a menu, indented from the start.
 *
 * @param modifier The modifier applied to the layout.
 */
@Composable
internal fun IndentedDivider(modifier: Modifier = Modifier) {
    // Indented 68dp from the start only, so the line begins after the item's leading icon.
    Divider(
        modifier = modifier.padding(start = 68.dp),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.12f)
    )
}
