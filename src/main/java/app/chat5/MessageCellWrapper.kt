package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import reactions2.MentionEntry as Markup
import app.message.MessageItem as ChatMessage
import app.message.FileMessage
import app.textfield.MessageDisplayConfig

/**
 * Forwards every argument to FileMessageItem by position. onClick and onLongClick share a type, so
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
    FileMessageItem(
        reaction,
        modifier,
        onClick,
        onLongClick,
        onEmojiClick,
        onActionClick,
        onReplyClick,
        color,
        config,
        content
    )
}
