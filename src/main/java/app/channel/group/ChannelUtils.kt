package app.channel.group

import chat.message.BaseMessage

/** Reaches the group channel that holds a channel's messages. */
object ChannelUtils {
    /**
     * Runs [block] on the channel itself when it is a group channel, on its inner channel when it
     * is a feed, and answers null for any other channel.
     */
    @JvmStatic
    fun <R> withGroupChannel(channel: BaseChannel, block: (GroupChannel) -> R): R? = when (channel) {
        is GroupChannel -> block(channel)
        is FeedChannel -> block(channel.innerChannel)
        else -> null
    }

    /** Takes an updated [message] as [channel]'s latest pinned message when it is that message, newer; answers whether it did. */
    @JvmStatic
    fun applyUpdatedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        val pinned = channel.latestPinnedMessage ?: return false
        if (pinned.messageId != message.messageId || pinned.updatedAt >= message.updatedAt) return false
        channel.latestPinnedMessage = message
        return true
    }

    /** [withGroupChannel] on this channel. */
    @JvmName("withGroupChannelOf")
    fun <R> BaseChannel.withGroupChannel(block: (GroupChannel) -> R): R? = withGroupChannel(this, block)

    /** Whether [message] was sent after [channel]'s last message, so it becomes the last message. */
    @JvmStatic
    fun shouldReplaceLastMessage(message: BaseMessage, channel: GroupChannel): Boolean {
        val lastMessage = channel.lastMessage ?: return true
        return lastMessage.createdAt < message.createdAt
    }
}
