/*
 * Declares the sync operations that ChannelRepository relies on: starting and stopping the sync,
 * progress checks for each order (running state, synced URLs, oldest sort data, retry count), a
 * completion callback, and creating a sync for a query.
 */
package app.channel.db

import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import app.sync.ChannelSync

/**
 * ChannelRepository filters cached channels by synced URLs per order only until isChannelSyncComplete
 * returns true.
 */
interface ChannelSyncer {
    fun startChannelSync(syncChangelogs: Boolean)
    fun stopChannelSync()
    fun isChannelSyncComplete(): Boolean
    fun getOldestChannelData(order: ChannelOrder): ChannelSortData?
    fun isSyncRunning(order: ChannelOrder): Boolean
    fun getSyncedChannelUrls(order: ChannelOrder): Set<String>
    fun getRetryCount(order: ChannelOrder): Int
    fun onSyncDone(order: ChannelOrder, added: ArrayList<String>?, removed: List<String>?)

    fun createChannelSync(query: GroupChannelListQuery): ChannelSync
}
