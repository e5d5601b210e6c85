package chat.listener

import app.channel.group.BaseChannel
import app.event.EventContext
import app.collection.GroupChannelContext
import app.collection.MessageContext
import app.collection.MessageContext2
import chat.message.BaseMessage

/**
 * Subclasses bind the three type parameters: the channel, the context of channel events and the
 * context of message events.
 */
interface ChannelHandlerCallbacks<TChannel : BaseChannel, TEvent : EventContext, TMessage : MessageContext> {

    fun onCreated(context: TMessage, channel: BaseChannel, messages: List<BaseMessage>)
    fun onUpdated(context: TMessage, channel: BaseChannel, messages: List<BaseMessage>)
    /**
     * A failure reports only the channel URL, not a channel object.
     */
    fun onFailed(context: TEvent, channelUrl: String)
    /**
     * Takes no arguments, so cancellation cannot be tied to a channel.
     */
    fun onCancelled()
    fun onFetched(context: TMessage, channel: BaseChannel, messages: List<BaseMessage>)
    fun onCompleted(context: TEvent, channel: BaseChannel)
}
