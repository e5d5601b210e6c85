package app.collection

class ContextDispatcher(
    private val collectionEventSource: CollectionEventType,
    private val eventDetail: CacheEventDetail,
    private val channelUrl: String
) : Function1<CollectionListener, Unit> {
    /**
     * Only group and open listeners are notified; other listener types get nothing.
     */
    override fun invoke(listener: CollectionListener) {
        if (listener is GroupCollectionListener) {
            listener.onChannelDeleted(GroupChannelContext(collectionEventSource, eventDetail), channelUrl)
        } else if (listener is OpenCollectionListener) {
            listener.onChannelDeleted(FeedChannelContext(collectionEventSource, eventDetail), channelUrl)
        }
    }
}
