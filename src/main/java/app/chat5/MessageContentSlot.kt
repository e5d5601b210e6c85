package app.chat5

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.message.SentMessage

/**
 * Surface holding the clickable message text.
 *
 * Args:
 *   color: Surface color
 *   reaction: Message to display
 *   color2: Text color
 *   label: Text style
 *   onClick: Click callback
 *   onLongClick: Long click callback
 */
@Composable
fun MessageContentSlot(
    color: Color,
    reaction: SentMessage,
    color2: Color,
    label: TextStyle,
    onClick: (SentMessage) -> Unit,
    onLongClick: (SentMessage) -> Unit,
) {
    // The Surface takes color as its background, and ClickableAvatarRow gets color2 as the text
    // color. Both are Color, so swapping them still compiles.
    Surface(
        shape = MaterialTheme.shapes.large,
        color = color,
        content = {
        ClickableAvatarRow(
            reaction = reaction,
            color = color2,
            label = label,
            onClick = onClick,
            onLongClick = onLongClick
        )
    })
}
