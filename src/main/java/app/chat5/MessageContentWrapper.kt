package app.chat5

import androidx.compose.runtime.Composer
import chat.message.BaseMessage as ChatMessage

// slot wrapper calling content with updated flags unless the group can be skipped
class MessageContentWrapper(
    val contentSlot: Function3<ChatMessage, Composer, Int, Unit>,
    val message: ChatMessage,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags2: Int) {
        if ((flags2 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keeps bits 4–6 of the flags shifted right 24, always adding 8; e.g. 0x10000000 gives
            // 16 or 8 = 24.
            contentSlot(message, composer, ((flags ushr 24) and 112) or 8)
        }
    }
}
