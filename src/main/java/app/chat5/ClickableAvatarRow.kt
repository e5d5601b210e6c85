/*
 * Shows a sent message's display text in a Text that reports taps and long presses back with that
 * same message. The action objects built here capture the message, so the gesture callbacks need
 * no argument of their own.
 */
package app.chat5

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.message.SentMessage
import textfield.MultipartUtils

/**
 * Message text with click and long-click callbacks.
 *
 * Args:
 *   reaction: Message to display
 *   color: Text color
 *   label: Text style
 *   onClick: Click callback
 *   onLongClick: Long click callback
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableAvatarRow(
    reaction: SentMessage,
    color: Color,
    label: TextStyle,
    onClick: (SentMessage) -> Unit,
    onLongClick: (SentMessage) -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // copy keeps the surface colour but sets alpha to 0.5, so bgColor.a below is always 0.5f; only
    // that alpha reaches getDisplayText.
    val bgColor = colorScheme.surface.copy(alpha = 0.5f)

    // Get display text
    val displayText = MultipartUtils.getDisplayText(reaction, bgColor.a, currentComposer, 0)

    // padding comes after combinedClickable in the modifier chain, so the padded margin around the
    // text also responds to taps and long presses.
    Text(
        text = displayText,
        modifier = Modifier
            .combinedClickable(
                onClick = OnReactionTapAction(onClick, reaction),
                onLongClick = OnReactionLongPressAction(onLongClick, reaction)
            )
            .fillMaxWidth()
            .widthIn(max = 240.dp)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        color = color,
        style = label,
    )
}
