/*
 * Passes a message to ReactionBar together with the three stored callbacks, and gives null for the
 * three remaining parameters.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.MessageItem
import reactions2.MentionEntry
import app.repository.ReactionBar

class ReactionActionLambda(val onSubmit: Function3<MessageItem, String, Boolean, Unit>, val onReactionSelected: Function2<MessageItem, MentionEntry, Unit>, val onMessageClick: Function1<MessageItem, Unit>, val changed: Int) : Function3<MessageItem, Composer, Int, Unit> {
    override fun invoke(baseMessage: MessageItem, composer: Composer, flags: Int) {
        // Shifting right by 6 puts bits 13–21 of changed at bits 7–15, which the masks below keep.
        val shifted: Int = changed shr 6
        val onMessageClick: Function1<MessageItem, Unit> = onMessageClick
        // The flags set bits 3–5 every time; for example, changed 0x10000 gives shifted 0x400,
        // which only the 0x1c00 mask keeps, so the flags are 0x438.
        ReactionBar(
            baseMessage,
            onSubmit,
            onReactionSelected,
            onMessageClick,
            null,
            null,
            null,
            composer,
            (shifted and 0x380) or 0x38 or (shifted and 0x1c00) or (shifted and 0xe000)
        )
    }
}
