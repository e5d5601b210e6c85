package app.channel.db

import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import app.sync.ChannelSync

/**
 * ChannelRepository filters cached channels by synced URLs per order only until isSyncCompleted
 * returns true.
 */
interface ChannelSyncer {
    fun startSync(withCache: Boolean)
    fun reset()
    fun isSyncCompleted(): Boolean
    fun getOldestSyncedData(order: ChannelOrder): OldestChannelData?
    fun isSyncRunning(order: ChannelOrder): Boolean
    fun getSyncedChannelUrls(order: ChannelOrder): Set<String>
    fun getSyncedChannelCount(order: ChannelOrder): Int
    fun saveChannels(
        order: ChannelOrder,
        channels: ArrayList<*>,
        latestSyncedChannelUrls: MutableList<*>
    )

    fun getSyncState(query: GroupChannelListQuery): ChannelSync
}
