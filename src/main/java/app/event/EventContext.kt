package app.event

import app.collection.CacheEventDetail
import app.collection.CollectionEventType

/**
 * What a channel event handed to a collection's listeners came from: its source and its detail.
 * [channelKind] tells the channel kind of the collection (2 for group and feed channels).
 */
abstract class EventContext(val channelKind: Int, val source: CollectionEventType, val detail: CacheEventDetail) {
    override fun toString(): String =
        "ChannelContext(collectionEventSource=$source, traceName='${source.name}', isFromEvent=${source.isFromEvent}, eventDetail=$detail)"
}
