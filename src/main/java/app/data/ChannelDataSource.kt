/*
 * Declares a channel store spanning an in-memory cache and a database, where channels are read,
 * built from server JSON payloads, upserted, deleted and cleared. It extends Observable of
 * ChannelBroadcastListener, the listener type with before and after message chunk reset callbacks.
 * Several calls choose a layer: upserts take a DataSource, deletes may keep the memory cache, and
 * some loads skip it.
 */
package app.data

import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import com.google.gson.JsonObject
import exception.ApiException
import app.channel.db.ChannelSortData
import app.core.Observable
import app.channel.query.GroupChannelListQuery

interface ChannelDataSource : Observable<ChannelBroadcastListener> {
    val allChannelsInMemory: List<BaseChannel>
    fun loadAllChannelsWithoutMemCache(): List<BaseChannel>
    /**
     * Building a channel from a payload may throw ApiException, as may the batch createChannels
     * below.
     */
    @Throws(ApiException::class)
    fun createOrUpdateChannel(type: ChannelType, obj: JsonObject, isDirty: Boolean): BaseChannel
    fun getChannel(channelUrl: String): BaseChannel?
    fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int
    fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: DataSource): List<BaseChannel>
    fun getGroupChannelInfo(channelUrl: String): ChannelSortData?
    fun getOrLoadChannel(channelUrl: String, loadFromDb: Boolean = true, cacheResult: Boolean = true): BaseChannel?
    fun resetMessageChunks(channelUrls: List<String>)
    @Throws(ApiException::class)
    fun createChannels(type: ChannelType, payloads: List<JsonObject>): List<BaseChannel>
    fun updateMessageCollectionLastAccessedAt(channelUrl: String)
    fun hasChannel(url: String): Boolean
    fun clearCache()
    fun cacheChannelInstance(channel: BaseChannel): BaseChannel
    fun registerBroadcastListener(listener: Any)
    fun upsertChannel(channel: BaseChannel, channelUpsertType: DataSource): BaseChannel
    fun clearDb(): Boolean
    fun getGroupChannels(): List<GroupChannel>
    /**
     * Each String key maps to a Long purge offset, and the LinkedHashMap keeps the keys in
     * insertion order.
     */
    fun resetLastMessage(messagePurgeOffset: LinkedHashMap<String, Long>)
    fun loadChannelsWithoutCache(query: GroupChannelListQuery, size: Int, prevResultLastChannel: GroupChannel?): List<GroupChannel>
    fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>>
}
