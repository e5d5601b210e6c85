package app.collection

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel

class ChannelContextDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventType,
    private val eventDetail: CacheEventDetail
) : Function1<CollectionListener, Unit> {
    /**
     * A listener is notified only when the channel kind matches: group channels to group
     * listeners, open channels to open listeners.
     */
    override fun invoke(listener: CollectionListener) {
        if (listener is GroupCollectionListener) {
            if (channel is GroupChannel) {
                listener.onChannelUpdated(GroupChannelContext(collectionEventSource, eventDetail), channel)
            }
        } else if (listener is OpenCollectionListener) {
            if (channel is OpenChannel) {
                listener.onChannelUpdated(FeedChannelContext(collectionEventSource, eventDetail), channel)
            }
        }
    }
}
