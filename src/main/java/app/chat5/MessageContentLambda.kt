/*
 * Adapts a message content slot to the (Composer, Int) lambda shape: when the flag test passes and
 * the composer is skipping it jumps to the group end, otherwise it calls the slot with the
 * captured message.
 */
package app.chat5

import androidx.compose.runtime.Composer
import chat.message.BaseMessage as ChatMessage

// Composable slot: calls contentSlot(message) unless the group can be skipped
class MessageContentLambda(
    val contentSlot: Function3<ChatMessage, Composer, Int, Unit>,
    val message: ChatMessage,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            contentSlot(message, composer, 8)
        }
    }
}
