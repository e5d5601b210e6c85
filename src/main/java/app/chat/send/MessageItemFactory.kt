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

/** The items of a page of messages for [channel], as the message list's repository keeps them (its loads and change handler). */
fun List<*>.toMessageItems(channel: GroupChannel): ArrayList<AbstractMessageItem> =
    mapTo(ArrayList()) { (it as BaseMessage).let { message -> MessageItemFactory.create(message, resolveType(message, channel), resolveStatus(message, channel)) } }

/** An item's revision: the members who have not yet received [message] (recomputed on a delivery status change). */
fun resolveStatus(message: BaseMessage, channel: GroupChannel): Int = MessageItemFactory.revision(message, channel)

/** An item's index: the members who have not yet read [message] (recomputed on a read status change). */
fun resolveType(message: BaseMessage, channel: GroupChannel): Int = MessageItemFactory.index(message, channel)
