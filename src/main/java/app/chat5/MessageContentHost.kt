/*
 * Captures every argument of one MessageContent call, including both changed and defaults, so the
 * call can be repeated with the same inputs. The message-content lambda receives the SentMessage,
 * while reactions work on MessageItem.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.grouping.MessageGroupPosition as ActionState
import app.message.MessageItem
import app.message.SentMessage
import reactions2.MentionEntry
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls [MessageContent] again with the captured arguments. */
class MessageContentHost(
    val message: SentMessage,
    val modifier: Modifier,
    val onMessageClick: (SentMessage) -> Unit,
    val onMessageLongClick: (SentMessage) -> Unit,
    val onReactionSelected: (MessageItem, String, Boolean) -> Unit,
    val onReactionLongPress: (MessageItem, MentionEntry) -> Unit,
    val onReactionDismiss: (MessageItem) -> Unit,
    val contentColor: Color,
    val textStyle: TextStyle,
    val contentPadding: Long,
    val actionState: ActionState,
    val messageContent: (SentMessage, Composer, Int) -> Unit,
    val reactionContent: (MessageItem, Composer, Int) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are not forwarded. changed is passed with bit 0 set, so 0x10 becomes 0x11
     * and an odd value stays as it is. defaults passes through exactly as captured.
     */
    override fun invoke(composer: Composer, flags: Int) {
        MessageContent(message, modifier, onMessageClick, onMessageLongClick, onReactionSelected, onReactionLongPress, onReactionDismiss, contentColor, textStyle, contentPadding, actionState, messageContent, reactionContent, composer, changed or 1, defaults)
    }
}
