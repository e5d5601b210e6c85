package app.data

import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import com.google.gson.JsonObject
import exception.SendbirdException
import app.channel.db.ChannelSortData
import app.core.Observable
import app.channel.query.GroupChannelListQuery

/**
 * Channel store observed by ChannelBroadcastListeners, which are told before and after a channel's
 * message chunk is reset.
 */
interface ChannelDataSource : Observable<ChannelBroadcastListener> {
    val channelList: List<BaseChannel>
    /**
     * May throw SendbirdException, which the caller must handle.
     */
    @Throws(SendbirdException::class)
    fun createOrUpdateChannel(type: ChannelType, obj: JsonObject, isMine: Boolean): BaseChannel
    fun getChannelOrNull(channelUrl: String): BaseChannel?
    fun deleteChannel(channelUrls: List<String>, shouldInvalidate: Boolean): Int
    /**
     * channelUpsertType is a DataSource value, the type ChannelManager uses with
     * MEMORY, DB and MEMORY_AND_DB for users.
     */
    fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: DataSource): List<BaseChannel>
    fun getGroupChannelInfo(channelUrl: String): ChannelSortData?
    fun getOrLoadChannel(channelUrl: String, needsMemberList: Boolean = true, shouldCache: Boolean = true): BaseChannel?
    fun resetMessageChunks(channelUrls: List<String>)
    @Throws(SendbirdException::class)
    fun createChannels(type: ChannelType, objects: List<JsonObject>): List<BaseChannel>
    fun invalidateChannel(channelUrl: String)
    fun hasChannel(channelUrl: String): Boolean
    val allChannels: List<BaseChannel>
    fun clearMemoryCache()
    fun cacheChannelInstance(channel: BaseChannel): BaseChannel
    fun upsertChannel(channel: BaseChannel, channelUpsertType: DataSource): BaseChannel
    /**
     * Reports whether stored channels were cleared. ChannelManager combines the result with the
     * message and user stores.
     */
    fun clearDb(): Boolean
    val groupChannels: List<GroupChannel>
    fun updateChannels(channelMap: LinkedHashMap<*, *>)
    fun loadChannelsWithoutCache(query: GroupChannelListQuery, offset: Int, min: GroupChannel?): List<GroupChannel>
    fun loadChannelUrls(channelUrls: List<String>): List<Pair<String, String>>
}
