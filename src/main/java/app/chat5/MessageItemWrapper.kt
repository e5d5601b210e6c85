package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import reactions2.MentionEntry as Markup
import app.message.MessageItem as ChatMessage
import app.message.SentMessage
import app.grouping.MessageGroupPosition as MessageDisplayConfig

/**
 * Forwards to showLinkMessage (MessageBubbles.kt) by position, the callbacks typed on the sent
 * message taking the one it hands them. The order must match its parameters, and the two Color
 * arguments around label compile even if swapped.
 */
@Composable
fun MessageItemWrapper(
    reaction: SentMessage,
    modifier: Modifier,
    onClick: (SentMessage) -> Unit,
    onLongClick: (SentMessage) -> Unit,
    onEmojiClick: (ChatMessage, String, Boolean) -> Unit,
    onActionClick: (ChatMessage, Markup) -> Unit,
    onReplyClick: (ChatMessage) -> Unit,
    color: Color,
    label: TextStyle,
    color2: Color,
    config: MessageDisplayConfig,
    content: @Composable (ChatMessage) -> Unit,
    header: @Composable (SentMessage) -> Unit,
) {
    showLinkMessage(
        reaction,
        modifier,
        { onClick(it as SentMessage) },
        { onLongClick(it as SentMessage) },
        onEmojiClick,
        onActionClick,
        onReplyClick,
        color,
        label,
        color2,
        config,
        content,
        { header(it as SentMessage) }
    )
}
