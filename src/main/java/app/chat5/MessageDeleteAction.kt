package app.chat5

import app.message.MessageItem as ChatMessage
import app.ui.content.MessageMenuDialogContract

class MessageDeleteAction(
    val contract: MessageMenuDialogContract,
    val message: ChatMessage,
) : Function0<Unit> {
    override fun invoke() {
        // Calls onMessageClick with the message captured at construction.
        contract.onMessageClick(message)
    }
}
