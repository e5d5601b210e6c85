/*
 * Draws a file message as a fixed 240 by 160 dp rounded surface whose content is the given
 * preview, rendered through ReplyPreviewContent. Tap and long press each call back with the
 * bubble's own file message through the bound action objects.
 */
package app.chat5

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.message.FileMessage
import app.textfield.AnnotatedText

/**
 * Slot for rendering message bubble (content container).
 *
 * Args:
 *   color: Surface color
 *   onClick: Click callback
 *   reaction: Message to display
 *   onLongClick: Long click callback
 *   preview: Preview shown inside the bubble
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBubbleSlot(
    color: Color,
    onClick: (FileMessage) -> Unit,
    reaction: FileMessage,
    onLongClick: (FileMessage) -> Unit,
    preview: AnnotatedText,
) {
    // Size is set before combinedClickable, so the whole 240 by 160 area is clickable;
    // mergeDescendants = false keeps the children as their own semantics nodes beside the
    // MY_MESSAGE_MEDIA_CONTENT tag.
    Surface(
        modifier = Modifier
            .width(240.dp)
            .height(160.dp)
            .combinedClickable(
                onClick = OnMessageTapAction(onClick, reaction),
                onLongClick = OnMessageLongPressAction(onLongClick, reaction)
            )
            .semantics(mergeDescendants = false, properties = MyMediaContentSemantics),
        shape = MaterialTheme.shapes.large,
        color = color,
    ) {
        ReplyPreviewContent(preview = preview)
    }
}
