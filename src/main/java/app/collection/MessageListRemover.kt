/*
 * Calls onFetched on one channel listener with the messages and the channel. Group listeners get a
 * MessageContext2 built from the first message's sending status, so the list must not be empty.
 * Open listeners get a NotificationContext. A mismatched channel type, or any other listener, gets
 * nothing.
 */
package app.collection

import chat.listener.ChannelHandlerCallbacks
import chat.listener.GroupChannelHandlerCallbacks
import chat.listener.OpenChannelHandlerCallbacks

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import chat.message.BaseMessage

class MessageListRemover(
    private val messages: List<BaseMessage>,
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventType
) : Function1<ChannelHandlerCallbacks<*, *, *>, Unit> {
    override fun invoke(listener: ChannelHandlerCallbacks<*, *, *>) {
        if (listener is GroupChannelHandlerCallbacks) {
            if (channel is GroupChannel) {
                listener.onFetched(MessageContext2(collectionEventSource, messages[0].sendingStatus), channel, messages)
            }
        } else if (listener is OpenChannelHandlerCallbacks) {
            if (channel is OpenChannel) {
                listener.onFetched(NotificationContext(collectionEventSource), channel, messages)
            }
        }
    }
}
