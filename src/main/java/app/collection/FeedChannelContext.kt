/*
 * Pairs a collection event source with its cache event detail as an EventContext, passing the
 * constant 2 to the base constructor.
 */
package app.collection

import app.event.EventContext

class FeedChannelContext(collectionEventSource: CollectionEventType,
                         eventDetail: CacheEventDetail)
    : EventContext(2, collectionEventSource, eventDetail) {
    override fun toString(): String {
        return "FeedChannelContext() ${super.toString()}"
    }
}
