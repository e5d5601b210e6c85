/*
 * Forwards an emoji pick to the menu contract using the emoji's key and the captured message, then
 * runs onDone.
 */
package app.chat5

import app.message.MessageItem as ChatMessage
import app.ui.content.MessageMenuDialogContract
import reactions2.Keyed as Emoji

class EmojiReactionCallback(
    val contract: MessageMenuDialogContract,
    val message: ChatMessage,
    val onDone: Function0<Unit>,
) : Function2<Emoji, Boolean, Unit> {
    override fun invoke(emoji: Emoji, selected: Boolean) {
        contract.onEmojiClick(message, emoji.key, selected)
        onDone()
    }
}
