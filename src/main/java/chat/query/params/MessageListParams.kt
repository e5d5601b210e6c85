package chat.query.params

import app.channel.group.MessageType
import chat.message.AdminMessage
import chat.message.BaseMessage
import chat.message.FileMessage
import chat.message.ReplyType

/** What a message list request loads: the base filter, which replies, and open channels' subchannel. */
class MessageListParams : MessageFilterParams() {
    var replyType = ReplyType.NONE
    var showSubchannelMessagesOnly = false
    /** The keys of the meta arrays the messages come with; null for all. */
    var metaArrayKeys: List<String>? = null

    companion object {
        /** Whether [messages] hold one newer than [ts]. */
        @JvmStatic
        fun checkHasNext(messages: List<BaseMessage>, ts: Long): Boolean = messages.any { it.createdAt > ts }

        /** How many of [messages] are older than [ts] (a previous page's count, as the repository counts it for `hasPrevious`). */
        @JvmStatic
        fun countMessages(messages: List<BaseMessage>, ts: Long): Int = messages.count { it.createdAt < ts }
    }

    /** A copy that one load changes (its sizes, what it includes), leaving these params as they are. */
    fun copyForCache(): MessageListParams = copy()

    fun copy(nextResultSize: Int = this.nextResultSize): MessageListParams = MessageListParams().also {
        copyTo(it)
        it.nextResultSize = nextResultSize
        it.replyType = replyType
        it.showSubchannelMessagesOnly = showSubchannelMessagesOnly
        it.metaArrayKeys = metaArrayKeys
    }

    /** Whether [message] is one this list shows: its kind, custom type and sender, and a reply only as [replyType] lets it. */
    fun belongsTo(message: BaseMessage): Boolean {
        val kind = when (message) {
            is FileMessage -> MessageType.FILE
            is AdminMessage -> MessageType.ADMIN
            else -> MessageType.USER
        }
        if (messageType != MessageType.ALL && messageType != kind) return false
        val types = refinedCustomTypes
        if (types.isNotEmpty() && "*" !in types && message.customType !in types) return false
        val senders = senderUserIds
        if (!senders.isNullOrEmpty() && message.sender?.userId !in senders) return false
        return when (replyType) {
            ReplyType.NONE -> message.parentMessageId <= 0L
            ReplyType.ONLY_REPLY_TO_CHANNEL -> message.parentMessageId <= 0L || message.isReplyToChannel
            ReplyType.ALL -> true
        }
    }
}
