/*
 * Lets subclasses act as a ChannelResultListener while overriding only the callbacks they need:
 * all four result callbacks have empty bodies, and being abstract, the type is used only through a
 * subclass.
 */
package app.channel.db

import app.channel.handler.ChannelEventBase
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import app.channel.group.BaseChannel
import app.data.MessageChangeResult

// Listener base with no-op callbacks.
internal abstract class EmptyChannelEventListener : ChannelEventBase(), ChannelResultListener {
    override fun onEvent(message: BaseMessage) {}

    override fun onQuery(upsertResult: MessageChangeResult) {}

    override fun onChannel(channel: BaseChannel) {}

    override fun onChannelChanged(
        channel: BaseChannel,
        message: ChannelChangeInfo,
    ) {}
}
