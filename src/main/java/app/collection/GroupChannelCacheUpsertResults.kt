/*
 * Bundles the channels that one group-channel cache upsert added, updated and deleted, together
 * with a context built from the same source and detail. Only deletedChannels is a var, so it can
 * be reassigned after construction.
 */
package app.collection

import app.channel.group.GroupChannel

class GroupChannelCacheUpsertResults(source: CollectionEventType,
                                     eventDetail: CacheEventDetail,
                                     val addedChannels: List<GroupChannel>,
                                     val updatedChannels: List<GroupChannel>,
                                     var deletedChannels: List<GroupChannel>,
) {
    /**
     * Built once at construction, so reassigning deletedChannels later leaves this context
     * unchanged.
     */
    val cacheContext: GroupChannelContext = GroupChannelContext(source, eventDetail)
    override fun toString(): String {
        // Each channel is logged only as a (name, url) pair, not as its full object.
        return "GroupChannelCacheUpsertResults(" +
                "addedChannels=${addedChannels.map { it.run{Pair(name, url)} }}, " +
                "updatedChannels=${updatedChannels.map { it.run{Pair(name, url)} }}, " +
                "deletedChannels=${deletedChannels.map { it.run{Pair(name, url)} }})"
    }
}
