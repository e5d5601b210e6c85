/*
 * Predicate that is true only for GroupChannelCollection instances; null gives false.
 */
package app.channel.db

import app.collection.GroupChannelCollection

// Matches GroupChannelCollection instances.
internal object IsBroadcastEventLambda : (Any?) -> Boolean {
    override fun invoke(h: Any?): Boolean = h is GroupChannelCollection
}
