package app.chat5

import chat.message.BaseMessage as ChatMessage
import app.ui.content.MessageMenuDialogContract

class MessageDeleteAction(
    val contract: MessageMenuDialogContract,
    val message: ChatMessage,
) : Function0<Unit> {
    override fun invoke() {
        // Calls onMessageLongPress with the message captured at construction.
        contract.onMessageLongPress(message)
    }
}
