package app.chat.send

import app.channel.group.GroupChannel
import app.message.AbstractMessageItem
import app.message.BasicMessageItem
import app.message.FileMessageItem
import app.message.GroupMessageItem
import app.message.WrappedMessageItem
import chat.message.AdminMessage
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import chat.message.FileMessage

/**
 * Builds a channel's message item; index and revision are the counts of other members who have
 * not yet read, and not yet received, the message (a message model's unread and undelivered
 * member counts).
 */
object MessageItemFactory {
    fun create(message: BaseMessage, index: Int, revision: Int): AbstractMessageItem = when (message) {
        is FileMessage -> FileMessageItem(message, index, revision)
        is ChannelChangeInfo -> WrappedMessageItem(message, index, revision)
        is AdminMessage -> GroupMessageItem(message, index, revision)
        else -> BasicMessageItem(message, index, revision)
    }

    fun index(message: BaseMessage, channel: GroupChannel): Int =
        behind(message, channel, channel.cachedReadReceiptStatus)

    fun revision(message: BaseMessage, channel: GroupChannel): Int =
        behind(message, channel, channel.cachedDeliveryReceipt)

    private fun behind(message: BaseMessage, channel: GroupChannel, receipts: Map<String, Long>): Int {
        val skipped = setOf(message.sender?.userId, channel.context.currentUser?.userId)
        return receipts.count { (userId, ts) -> userId !in skipped && ts < message.createdAt }
    }
}
