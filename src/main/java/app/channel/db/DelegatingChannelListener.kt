/*
 * Base listener that forwards each of its four result callbacks to an optional delegate
 * ChannelResultListener; with no delegate, every such call does nothing. Channel events from
 * ChannelListenerBase are left to subclasses, which may override the forwarding.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.handler.ChannelListenerBase
import app.data.MessageChangeResult
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo

// Passes events to the delegate listener if one is set.
abstract class DelegatingChannelListener(
    val listener: ChannelResultListener? = null,
) : ChannelListenerBase(), ChannelResultListener {
    override fun onEvent(message: BaseMessage) {
        listener?.onEvent(message)
    }

    override fun onQuery(upsertResult: MessageChangeResult) {
        listener?.onQuery(upsertResult)
    }

    override fun onChannel(channel: BaseChannel) {
        listener?.onChannel(channel)
    }

    override fun onChannelChanged(
        channel: BaseChannel,
        message: ChannelChangeInfo,
    ) {
        listener?.onChannelChanged(channel, message)
    }
}
