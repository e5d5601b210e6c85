/*
 * Accepts a channel only when its url is in the manager's synced set for this order. A missing set
 * means false.
 */
package app.channel.db

import app.channel.group.GroupChannel
import app.channel.query.ChannelOrder

internal class SyncedChannelFilter(private val manager: ChannelSyncManager, private val order: ChannelOrder) : (GroupChannel) -> Boolean {
    override fun invoke(channel: GroupChannel): Boolean = manager.syncedChannelUrls[order]?.contains(channel.url) == true
}
