package app.repository

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.message.MessageItem
import reactions2.MentionEntry

/**
 * A chat message's reactions under it, in the compiled form its callers (`ReactionBarContent`,
 * `ReactionActionLambda`, `MessageMenuContent`) take: each reaction of [message] shows its key and
 * count; a tap toggles the user's own reaction ([onEmojiClick] with the key and whether it is now
 * chosen), a long press asks who reacted ([onLongClick]), and the add button opens the picker
 * ([onMoreClick]). The three slots after them are passed as null by every caller.
 */
fun ReactionBar(
    message: MessageItem,
    onEmojiClick: (MessageItem, String, Boolean) -> Unit,
    onLongClick: (MessageItem, MentionEntry) -> Unit,
    onMoreClick: (MessageItem) -> Unit,
    textStyle: Any?,
    spacing: Any?,
    action: Any?,
    composer: Composer,
    changed: Int,
) {
    Row {
        message.recipients.forEach { reaction ->
            Text(
                "${reaction.key} ${reaction.count}",
                Modifier.combinedClickable(onLongClick = { onLongClick(message, reaction) }) {
                    onEmojiClick(message, reaction.key, !reaction.isChecked)
                }.padding(4.dp)
            )
        }
        IconButton(onClick = { onMoreClick(message) }) {
            Icon(painterResource(R.drawable.ic_add), null)
        }
    }
}

/**
 * The reaction panel that `ReactionPanelContent` restarts: the same bar with a modifier, each
 * reaction of [message] drawn by [reactionContent] (a tap toggles it, a long press asks who
 * reacted) and the add button drawn by [addContent].
 */
object ReactionBar {
    fun ReactionPanel(
        message: MessageItem,
        onEmojiClick: (MessageItem, String, Boolean) -> Unit,
        onLongClick: (MessageItem, MentionEntry) -> Unit,
        onMoreClick: (MessageItem) -> Unit,
        modifier: Modifier,
        reactionContent: (MentionEntry, Composer, Int) -> Unit,
        addContent: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        Row(modifier) {
            message.recipients.forEach { reaction ->
                Box(Modifier.combinedClickable(onLongClick = { onLongClick(message, reaction) }) {
                    onEmojiClick(message, reaction.key, !reaction.isChecked)
                }) { reactionContent(reaction, composer, 0) }
            }
            Box(Modifier.combinedClickable { onMoreClick(message) }) { addContent(composer, 0) }
        }
    }
}
