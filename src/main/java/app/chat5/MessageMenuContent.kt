/*
 * Composable lambda that shows ReactionBar for the message it receives, passing the three stored
 * callbacks and null for the last three arguments.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.MessageItem
import app.repository.ReactionBar
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import reactions2.MentionEntry

class MessageMenuContent(
    val onAction: (MessageItem, String, Boolean) -> Unit,
    val onEdit: (MessageItem, MentionEntry) -> Unit,
    val onDismiss: (MessageItem) -> Unit,
    val parentChanged: Int
) : Lambda<Unit>(3),
    Function3<MessageItem, Composer, Int, Unit> {
    override fun invoke(baseMessage: MessageItem, composer: Composer, changed: Int) {
        // The flags come from parentChanged rather than invoke's changed. Bits in 0x380, 0x1c00
        // and 0xe000 pass through and 0x38 is always set, so parentChanged 0x10000 gives 0x438.
        val shifted = parentChanged shr 6
        ReactionBar(
            baseMessage,
            onAction,
            onEdit,
            onDismiss,
            null,
            null,
            null,
            composer,
            (shifted and 0x380) or 0x38 or (shifted and 0x1c00) or (shifted and 0xe000)
        )
    }
}
