package send

import app.chat2.SendbirdSdk
import app.message.MessageItem

/** Checks on a chat message as the message list shows it (used by `textfield.MultipartUtils`). */
object SendChecks {
    /** Whether the signed-in chat user sent [message]; a message without a sender is nobody's. */
    @JvmStatic
    fun isMine(message: MessageItem): Boolean {
        val senderId = message.sender?.userId ?: return false
        return senderId == SendbirdSdk.getCurrentUser()?.userId
    }
}
