/*
 * Reports a failure for a channel URL to one listener through onFailed. Group listeners get a
 * GroupChannelContext and open listeners get a FeedChannelContext; other listeners get nothing.
 * Only the URL is needed here, not a channel object.
 */
package app.collection

import chat.listener.ChannelHandlerCallbacks
import chat.listener.GroupChannelHandlerCallbacks
import chat.listener.OpenChannelHandlerCallbacks

class ContextDispatcher(
    private val collectionEventSource: CollectionEventType,
    private val eventDetail: CacheEventDetail,
    private val channelUrl: String
) : Function1<ChannelHandlerCallbacks<*, *, *>, Unit> {
    override fun invoke(listener: ChannelHandlerCallbacks<*, *, *>) {
        if (listener is GroupChannelHandlerCallbacks) {
            listener.onFailed(GroupChannelContext(collectionEventSource, eventDetail), channelUrl)
        } else if (listener is OpenChannelHandlerCallbacks) {
            listener.onFailed(FeedChannelContext(collectionEventSource, eventDetail), channelUrl)
        }
    }
}
