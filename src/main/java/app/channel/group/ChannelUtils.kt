package app.channel.group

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
}
