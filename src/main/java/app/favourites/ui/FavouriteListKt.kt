package app.favourites.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of the action a favourite row reveals. */
val SwipeActionWidth: Dp = 96.dp

/**
 * A row with an action behind it: the action of [actionWidth] is shown beside the content while
 * [revealed] holds (a row that can take the action), and the content stays on top of the row.
 */
@Composable
fun SwipeableItem(
    modifier: Modifier,
    actionWidth: Dp,
    revealed: Boolean,
    action: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(modifier = modifier) {
        Box(modifier = Modifier.weight(1f)) { content() }
        if (revealed) action()
    }
}
