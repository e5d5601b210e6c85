package app.events

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.handler.ChannelListenerBase

/** A channel's event as the channel manager tells it to the collections' handlers: kind 1, a group channel's typing status updated. */
class HandlerInvocation(private val channel: BaseChannel, private val kind: Int) : (ChannelListenerBase) -> Unit {
    override fun invoke(handler: ChannelListenerBase) {
        if (kind == 1) handler.onTypingStatusUpdated(channel as GroupChannel)
    }
}
