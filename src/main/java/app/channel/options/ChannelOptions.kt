package app.channel.options

import chat.query.params.MessageListParams

/**
 * What a channel's message collection is made with (`GroupChannelHandler`): the messages it
 * lists, the time it starts from, and whether a reconnect loads the newer messages again.
 */
class ChannelOptions(
    val params: MessageListParams,
    val startingPoint: Long,
    val prefetchOnReconnect: Boolean
)
