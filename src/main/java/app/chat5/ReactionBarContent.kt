/*
 * Builds the body of a reaction bar for the message it receives. The three captured callbacks are
 * passed to ReactionBar, and segment supplies the flags.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.MessageItem
import reactions2.MentionEntry
import app.repository.ReactionBar
import kotlin.jvm.internal.Lambda

class ReactionBarContent(
    val onClick: (MessageItem, String, Boolean) -> Unit,
    val onLongClick: (MessageItem, MentionEntry) -> Unit,
    val onDismiss: (MessageItem) -> Unit,
    val segment: Int,
) : Lambda<Unit>(3), Function3<MessageItem, Composer, Int, Unit> {

    override fun invoke(baseMessage: MessageItem, composer: Composer, flags: Int) {
        // segment is shifted right by 6, bits 7 to 15 are kept, and 0x38 is always set. For
        // example, 0x1000 shifts to 0x40, which keeps nothing, so the flags are 0x38; 0x10000
        // shifts to 0x400, so the flags are 0x438.
        val shifted = segment shr 6
        ReactionBar(
            baseMessage,
            onClick,
            onLongClick,
            onDismiss,
            null,
            null,
            null,
            composer,
            (shifted and 0x380) or 0x38 or (shifted and 0x1c00) or (shifted and 0xe000),
        )
    }
}
