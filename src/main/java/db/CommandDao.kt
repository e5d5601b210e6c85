package db

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.query.GroupChannelListQuery
import app.data.ChannelSortKey
import exception.ApiException

/**
 * The channels of the local cache as the `app/data` channel tasks (`GetChannelTask`,
 * `RunQueryTask`, `FilterVisibleChannelsTask`, ...) ask for them. Each
 * task runs on it as its database session.
 */
interface CommandDao : DbSession {
    fun getChannel(channelUrl: String): BaseChannel?

    fun deleteChannel(channelUrl: String)

    fun loadChannelsByUrls(channelUrls: List<String>): List<BaseChannel>

    fun loadChannels(channels: ArrayList<BaseChannel>): List<BaseChannel>

    /** The stored group channels for the query, in the sort key's order, at most limit of them. */
    @Throws(ApiException::class)
    fun runQuery(query: GroupChannelListQuery, limit: Int, sortKey: ChannelSortKey?): List<GroupChannel>

    fun saveMap(ids: LinkedHashMap<String, Long>)

    /** Writes the given group and feed channels; answers whether it did. */
    fun filterChannels(channels: ArrayList<BaseChannel>): Boolean
}
