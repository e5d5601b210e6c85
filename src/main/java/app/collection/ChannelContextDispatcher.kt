/*
 * Calls onCompleted on one channel listener, with the event source and detail wrapped in a context
 * that matches the listener's kind. Group listeners get a GroupChannelContext and open listeners
 * get a FeedChannelContext. A listener gets nothing when the channel's type does not match its
 * kind, or when it is neither kind.
 */
package app.collection

import chat.listener.ChannelHandlerCallbacks
import chat.listener.GroupChannelHandlerCallbacks
import chat.listener.OpenChannelHandlerCallbacks

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel

class ChannelContextDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventType,
    private val eventDetail: CacheEventDetail
) : Function1<ChannelHandlerCallbacks<*, *, *>, Unit> {
    override fun invoke(listener: ChannelHandlerCallbacks<*, *, *>) {
        if (listener is GroupChannelHandlerCallbacks) {
            if (channel is GroupChannel) {
                listener.onCompleted(GroupChannelContext(collectionEventSource, eventDetail), channel)
            }
        } else if (listener is OpenChannelHandlerCallbacks) {
            if (channel is OpenChannel) {
                listener.onCompleted(FeedChannelContext(collectionEventSource, eventDetail), channel)
            }
        }
    }
}
