/*
 * Declares the cache's channel operations, most of them keyed by channel URL; since it extends
 * DbSession, an implementation can be passed wherever a database session is taken.
 */
package app.channel.dao

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.query.GroupChannelListQuery
import app.data.ChannelSortKey
import db.DbSession

/** The channels of the local cache: what the channel data source asks of BaseChannelDaoImpl. */
interface BaseChannelDao : DbSession {
    fun upsert(channel: BaseChannel): Long
    /**
     * The whole batch answers with a single Boolean, unlike upsert, which answers a Long for one
     * channel.
     */
    fun upsertAll(channels: ArrayList<BaseChannel>): Boolean
    fun hasChannel(channelUrl: String): Boolean
    fun getChannel(channelUrl: String): BaseChannel?
    fun deleteAll(channels: ArrayList<BaseChannel>): Int
    fun fetchAll(): List<BaseChannel>
    fun clear()
    fun loadChannels(query: GroupChannelListQuery, count: Int, base: ChannelSortKey?): List<GroupChannel>
    fun resetLastMessage(messagePurgeOffset: LinkedHashMap<String, Long>)
    fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>>
}
