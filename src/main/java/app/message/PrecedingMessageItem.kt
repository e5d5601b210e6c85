/*
 * Builds a synthetic item placed one millisecond before a given item, with ids derived from it and
 * its content fields emptied. For createdAt 1000, messageId 5 and requestId "r", it gets createdAt
 * 999, messageId 1005 and requestId "r999", so identifier is "1005". Its message is a
 * PrecedingAnchor built from the same offsets, and equality uses only these ids and the empty
 * channel URL.
 */
package app.message

import chat.message.BaseMessage
import chat.MessageAnchor
import chat.message.SendingStatus
import chat.ThreadInfo
import reactions2.MemberItem
import user.SenderUser

class PrecedingMessageItem(
    item: AbstractMessageItem
) : AbstractMessageItem(item.message, 0, 0), ScheduledMessage {

    private val anchorMessage = PrecedingAnchor(item.message)
    // one millisecond before the item it precedes
    override val createdAt: Long = item.createdAt - 1L
    /**
     * Uses the shifted createdAt from the line above, so the suffix is the preceding time.
     */
    override val requestId: String = item.requestId + createdAt
    override val messageId: Long = item.createdAt + item.messageId
    override val channelUrl: String = ""
    override val mentionType: SendingStatus = SendingStatus.NONE
    override val updatedAt: Long get() = 0L
    override val recipients: List<MemberItem> = emptyList()
    override val threadInfo: ThreadInfo? get() = null
    override val sender: SenderUser? get() = null
    override val isEdited: Boolean get() = false

    /**
     * Built from the wrapped message's channel URL, messageId + createdAt and createdAt - 1, the
     * same offsets the outer item uses, with an empty label.
     */
    inner class PrecedingAnchor(anchor: BaseMessage) :
        MessageAnchor(anchor.channelUrl, anchor.messageId + anchor.createdAt, anchor.createdAt - 1L) {
        init { requestId = anchor.requestId + createdAt }
        override var label: String = ""
    }

    override fun createSenderUser(): SenderUser? = null

    override val message: BaseMessage get() = anchorMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrecedingMessageItem) return false

        if (createdAt != other.createdAt) return false
        if (requestId != other.requestId) return false
        if (messageId != other.messageId) return false
        if (channelUrl != other.channelUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + channelUrl.hashCode()
        return result
    }

}
