package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import reactions2.MentionEntry as Markup
import app.message.MessageItem as ChatMessage
import app.message.FileMessage
import app.grouping.MessageGroupPosition as MessageDisplayConfig

/**
 * Forwards every argument to showAttachmentMessage (MessageBubbles.kt) by position, the click
 * callbacks taking the file message it hands them. onClick and onLongClick share a type, so
 * reordering them compiles and silently swaps the gestures.
 */
@Composable
fun MessageCellWrapper(
    reaction: FileMessage,
    modifier: Modifier,
    onClick: (FileMessage) -> Unit,
    onLongClick: (FileMessage) -> Unit,
    onEmojiClick: (ChatMessage, String, Boolean) -> Unit,
    onActionClick: (ChatMessage, Markup) -> Unit,
    onReplyClick: (ChatMessage) -> Unit,
    color: Color,
    config: MessageDisplayConfig,
    content: @Composable (ChatMessage) -> Unit,
) {
    showAttachmentMessage(
        reaction,
        modifier,
        { onClick(it as FileMessage) },
        { onLongClick(it as FileMessage) },
        onEmojiClick,
        onActionClick,
        onReplyClick,
        color,
        config,
        content
    )
}
