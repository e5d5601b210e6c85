/*
 * Event context for group channel listeners; its toString puts a GroupChannelContext prefix before
 * the base text.
 */
package app.collection

import app.event.EventContext

class GroupChannelContext(collectionEventSource: CollectionEventType, eventDetail: CacheEventDetail) :
    EventContext(2, collectionEventSource, eventDetail) {
    override fun toString(): String {
        return "GroupChannelContext() ${super.toString()}"
    }
}
