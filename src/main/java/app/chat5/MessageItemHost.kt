/*
 * Captures every argument of one MessageItemView call so it can be replayed. Unlike
 * MessageContentHost, it holds no text style, padding or defaults value, and it is typed on
 * MessageItem throughout.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.grouping.MessageGroupPosition as ActionState
import app.message.MessageItem
import reactions2.MentionEntry
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls [MessageItemView] again with the captured arguments. */
class MessageItemHost(
    val message: MessageItem,
    val modifier: Modifier,
    val onMessageClick: (MessageItem) -> Unit,
    val onMessageLongClick: (MessageItem) -> Unit,
    val onReactionSelected: (MessageItem, String, Boolean) -> Unit,
    val onReactionLongPress: (MessageItem, MentionEntry) -> Unit,
    val onReactionDismiss: (MessageItem) -> Unit,
    val contentColor: Color,
    val actionState: ActionState,
    val messageContent: (MessageItem, Composer, Int) -> Unit,
    val reactionContent: (MessageItem, Composer, Int) -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Only the captured changed value is forwarded, with its lowest bit set. An even value such as
     * 8 becomes 9, and an odd value is unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        MessageItemView(message, modifier, onMessageClick, onMessageLongClick, onReactionSelected, onReactionLongPress, onReactionDismiss, contentColor, actionState, messageContent, reactionContent, composer, changed or 1)
    }
}
