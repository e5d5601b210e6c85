package app.channel.db

/** What a channel's system event ([ChannelInfo], SYEV on the socket) tells of, by the `category` the chat service names. */
enum class ChannelStatus {
    TYPING_START,
    TYPING_END,
    CHANNEL_JOIN,
    CHANNEL_LEAVE,
    CHANNEL_DELETED;

    companion object {
        /** The status named [category], or null for one the SDK does not take. */
        fun from(category: String?): ChannelStatus? = entries.firstOrNull { it.name == category }
    }
}
