package chat

import chat.message.BaseMessage
import chat.message.SendingStatus

/**
 * A message that marks a place in a channel's list, not one that was sent: the channel's url, an id
 * and a time, no sender, no request; its [label] is its text (blank unless set), which the list items
 * read. Written from its caller, the timeline entry's anchor (`app.message.PrecedingMessageItem`).
 */
open class MessageAnchor(channelUrl: String, messageId: Long, createdAt: Long) :
    BaseMessage(channelUrl, "", createdAt, SendingStatus.NONE) {

    init {
        this.messageId = messageId
    }

    open var label: String
        get() = message
        set(value) {
            message = value
        }
}
