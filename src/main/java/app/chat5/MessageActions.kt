package app.chat5

import app.message.MessageItem
import reactions2.MentionEntry

/**
 * Callbacks and current state for a single message together with its reactions.
 */
interface MessageActions {
    val message: MessageItem?
    fun onMessageClick(message: MessageItem)
    fun onMessageLongPress(message: MessageItem)
    fun onReactionSelect(message: MessageItem, reactionId: MentionEntry)
    fun dismiss()
    val event: ChatEvent
}
