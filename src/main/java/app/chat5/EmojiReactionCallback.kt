package app.chat5

import chat.message.BaseMessage as ChatMessage
import app.ui.content.MessageMenuDialogContract

class EmojiReactionCallback(
    val contract: MessageMenuDialogContract,
    val message: ChatMessage,
    val onDone: Function0<Unit>,
) : Function2<Emoji, Boolean, Unit> {
    override fun invoke(emoji: Emoji, selected: Boolean) {
        contract.updateMessage(message = message, emoji = emoji.key, selected)
        // The menu closes only after the reaction update call returns.
        onDone()
    }
}
