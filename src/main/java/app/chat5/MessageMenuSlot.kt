package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import reactions2.MentionEntry as Markup
import app.message.MessageItem as ChatMessage
import app.repository.ReactionBar

/**
 * Renders the reaction bar for a message.
 *
 * Args:
 *   onEmojiClick: Callback when emoji is clicked
 *   onActionClick: Callback when an action is clicked
 *   onReplyClick: Callback passed on as the view selector click
 *   baseMessage: Message context for the bar
 */
@Composable
fun MessageMenuSlot(
    onEmojiClick: (ChatMessage, String, Boolean) -> Unit,
    onActionClick: (ChatMessage, Markup) -> Unit,
    onReplyClick: (ChatMessage) -> Unit,
    baseMessage: ChatMessage,
) {
    // Positional call, so the order must match ReactionBar's parameters. The trailing three
    // arguments are passed as null.
    ReactionBar(
        baseMessage,
        onEmojiClick,
        onActionClick,
        onReplyClick,
        null,
        null,
        null,
        currentComposer,
        0
    )
}
