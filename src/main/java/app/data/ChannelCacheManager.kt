/*
 * Keeps one live object per channel URL in a concurrent map and mirrors group and feed channels
 * into the channel DAO through the addDbJob helpers inherited from BaseDataSource. New data,
 * whether a JSON payload or another channel object, is merged into the instance already held
 * rather than replacing it, so every holder of that reference sees the update. One ReentrantLock
 * guards create-or-merge, load-and-cache and upsert, so two threads cannot store different
 * instances for the same URL. Each write names its target through DataSource: memory, database or
 * both. Database writes are skipped while context has no current user.
 */
package app.data

import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import com.google.gson.r_2
import sdk.connection.SendbirdContext as SdkContext
import app.channel.dao.BaseChannelDao
import event.Broadcaster
import exception.ApiException
import app.async.JsonUtils.getBoolean
import app.async.JsonUtils.getString
import app.logging2.Logger2
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.FeedChannel
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import app.channel.group.ChannelUtils
import app.core.Observable
import app.channel.db.ChannelSortData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ChannelCacheManager(
    private val context: SdkContext,
    private val db: CacheDatabase,
    val channelFactory: ChannelManager
) : BaseDataSource<BaseChannelDao>(db), ChannelDataSource {

    /**
     * Listeners here are called by resetMessageChunks, updateMessageCollectionLastAccessedAt and
     * clearDb.
     */
    internal val broadcaster = Broadcaster<ChannelBroadcastListener>()
    /**
     * Maps each URL to its one shared instance; lookups run without the lock, while inserts happen
     * only in cacheChannelInstance, under the lock.
     */
    private val channelMap = ConcurrentHashMap<String, BaseChannel>()
    /**
     * Reentrant, so a method holding it may call another that takes it again, as createChannels
     * does through createOrUpdateChannel.
     */
    private val lock = ReentrantLock()

    companion object {
        // Merges a payload into a cached channel according to the dirty flags: a clean payload is
        // always applied, a dirty payload only onto a channel that is already dirty. For example,
        // a clean cached channel receiving a dirty payload keeps its fields and stays clean.
        private fun updateChannelPayload(
            currentChannel: BaseChannel, latestChannelPayload: r_2, isDirty: Boolean
        ) {
            Logger2.dev("updateChannelPayload. channel dirty: ${currentChannel.isDirty}, payload dirty: $isDirty")
            if (isDirty && !currentChannel.isDirty) {
                // Do not update a clean channel with dirty data
                return
            }

            // If the object is not of the class its type names, the as? cast yields null and the
            // payload is ignored.
            when (currentChannel.channelType) {
                ChannelType.GROUP -> {
                    (currentChannel as? GroupChannel)?.apply {
                        // For an ephemeral channel, keep the cached last message and unread counts.
                        if (latestChannelPayload.getBoolean("is_ephemeral") == true && !isDirty) {
                            // The caller's payload object is itself modified, so these cached
                            // values replace the server's before updateFromJson reads them.
                            cachedLastMessage?.let {
                                latestChannelPayload.add("last_message", it.toJson())
                            }
                            latestChannelPayload.addProperty("unread_message_count", unreadMessageCount)
                            latestChannelPayload.addProperty("unread_mention_count", unreadMentionCount)
                        }

                        updateFromJson(latestChannelPayload, false)

                        // The flag follows the payload, so a dirty channel given a clean payload
                        // becomes clean.
                        this.isDirty = isDirty
                    }
                }
                ChannelType.OPEN -> {
                    (currentChannel as? OpenChannel)?.run {
                        updateFromJson(latestChannelPayload, false)
                        this.isDirty = isDirty
                    }
                }
                ChannelType.FEED -> {
                    (currentChannel as? FeedChannel)?.run {
                        updateFromJson(latestChannelPayload, false)
                        this.isDirty = isDirty
                    }
                }
            }
        }
    }

    override val allChannelsInMemory get() = channelMap.values.toList()
    override fun getCacheSettings() = context
    override fun getDatabase(): CacheDatabase = db
    override fun getDao(): BaseChannelDao = db.channelDao

    /**
     * Reads every row from the DAO; the objects returned are not placed in channelMap or merged
     * into the cached instances.
     */
    override fun loadAllChannelsWithoutMemCache(): List<BaseChannel> {
        Logger2.dev(">> ChannelDataSource::loadAllChannelsWithoutMemCache()")
        return addDbJob(listOf()) { dao: BaseChannelDao -> dao.fetchAll() }
    }

    /**
     * Warning: This loads from the DB.
     */
    private fun loadChannelFromDb(channelUrl: String): BaseChannel? {
        // Neither checks channelMap nor caches the result, so it may return a second object for a
        // URL already held in memory.
        return addDbJob(null) { dao: BaseChannelDao -> dao.getChannel(channelUrl) }
    }

    @Throws(ApiException::class)
    override fun createOrUpdateChannel(type: ChannelType, obj: r_2, isDirty: Boolean): BaseChannel {
        // Held across lookup and merge so two payloads for one URL are merged one after the other.
        return lock.withLock {
            val channelUrl = obj.getString("channel_url")
            Logger2.dev(">> LocalCacheManager::createOrUpdateChannel() channel type=$type, channel url=$channelUrl, dirty=$isDirty")

            // A dirty payload is the cache database's own row (read back through the serializer): it
            // merges only into the instance held in memory, as reading the row again would recurse.
            val cachedChannel = getOrLoadChannel(channelUrl.orEmpty(), !isDirty)

            if (cachedChannel == null) {
                // The new object from channelFactory is returned as is; this method does not put
                // it into channelMap.
                channelFactory.createChannel(type, obj)
            } else {
                updateChannelPayload(cachedChannel, obj, isDirty)
                cachedChannel
            }
        }
    }

    override fun getChannel(channelUrl: String): BaseChannel? {
        return loadChannelFromDb(channelUrl)
    }

    /**
     * Returns the count the DAO reports as deleted. With keepMemCache the in-memory instance stays
     * in channelMap; otherwise it is removed and, for a group channel, its message chunk is reset.
     * A URL found neither in memory nor in the database is skipped.
     */
    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        Logger2.dev(">> ChannelDataSource::deleteChannels() channel urls=$channelUrls, keepMemCache=$keepMemCache")
        return channelUrls.mapNotNull {
            if (keepMemCache) {
                getOrLoadChannel(it)
            } else {
                // When the URL is not in memory, the channel is read from the database with
                // cacheResult false, so deleting it does not re-add it to the map.
                channelMap.remove(it)?.apply {
                    ChannelUtils.withGroupChannel(this) { it.resetMessageChunk(null) }
                } ?: getOrLoadChannel(it, true, false)
            }
        }.run {
            // With nothing found, no database job runs and 0 is returned.
            if (isNotEmpty()) addDbJobForced(0, false) { dao: BaseChannelDao -> dao.deleteAll(ArrayList(this)) } else 0
        }
    }

    /**
     * Returns one channel per input, in order: the cached instance for MEMORY and MEMORY_AND_DB;
     * for DB, the cached instance only where the URL was already in memory, and the given object
     * otherwise.
     */
    override fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: DataSource): List<BaseChannel> = lock.withLock {
        Logger2.dev(
            ">> ChannelDataSource::upsertChannels() ${channels.size}, ${channels.map {
                System.identityHashCode(
                    it
                )
            }}"
        )

        when (channelUpsertType) {
            DataSource.MEMORY ->
                channels.map { cacheChannelInstance(it) }
            DataSource.DB -> {
                channels
                    .map {
                        if (channelMap[it.url] != null) { // Bring the instance in memory if it's already cached there
                            cacheChannelInstance(it)
                        } else {
                            it
                        }
                    }
                    .also {
                        // Only group and feed channels are written, and nothing is written without
                        // a current user; the job's result is not checked.
                        addDbJob(true) { dao: BaseChannelDao ->
                            if ((context.currentUser != null)) dao.upsertAll(ArrayList(it.filter { channel -> channel.isGroupOrFeed() })) else false
                        }
                    }
            }
            DataSource.MEMORY_AND_DB ->
                channels
                    .map { cacheChannelInstance(it) }
                    .also {
                        addDbJob(true) { dao: BaseChannelDao ->
                            if ((context.currentUser != null)) dao.upsertAll(ArrayList(it.filter { channel -> channel.isGroupOrFeed() })) else false
                        }
                    }
        }
    }

    /**
     * Reads the row from the database, not from channelMap; a missing channel or one that is not a
     * GroupChannel gives null.
     */
    override fun getGroupChannelInfo(channelUrl: String): ChannelSortData? {
        return (addDbJob(null) { dao: BaseChannelDao -> dao.getChannel(channelUrl) } as? GroupChannel)?.run {
            ChannelSortData(
                lastEventAt,
                createdAt,
                cachedLastMessage,
                name,
                url
            )
        }
    }

    override fun getOrLoadChannel(channelUrl: String, loadFromDb: Boolean, cacheResult: Boolean): BaseChannel? {
        // The first lookup avoids the lock. A miss without loadFromDb, or without a current user,
        // gives null even if a row exists.
        return channelMap[channelUrl] ?: if (loadFromDb && (context.currentUser != null)) {
            var channel: BaseChannel? = null
            // Rechecking the map under the lock before reading the database keeps one instance per
            // URL: if two threads miss together, the second finds the object the first cached and
            // does not load its own.
            lock.withLock {
                // Do not change the order of calls to channelMap and loadChannelFromDb()
                channel = channelMap[channelUrl]
                if (channel == null) {
                    channel = loadChannelFromDb(channelUrl)
                    channel?.let {
                        // With cacheResult false the loaded object is returned but left out of
                        // channelMap.
                        if (cacheResult) {
                            cacheChannelInstance(it)
                        }
                    }
                }
            }
            channel
        } else {
            null
        }
    }

    /**
     * Only channels already in memory are handled. Each group channel first notifies listeners
     * with onChannelAdded, then drops its message chunk. Every found channel, group or not, is
     * then written to memory and the database.
     */
    override fun resetMessageChunks(channelUrls: List<String>) {
        Logger2.dev(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrls.size}")

        channelUrls.mapNotNull {
            channelMap[it]
        }.onEach { channel ->
            ChannelUtils.withGroupChannel(channel) { groupChannel ->
                broadcaster.broadcast {
                    onChannelAdded(channel)
                }
                groupChannel.resetMessageChunk(null)
            }
        }.also { updatedChannels ->
            upsertChannels(updatedChannels, DataSource.MEMORY_AND_DB)
        }
    }

    @Throws(ApiException::class)
    override fun createChannels(type: ChannelType, payloads: List<r_2>): List<BaseChannel> = lock.withLock {
        // A payload that throws ApiException is logged and dropped, so the result may be
        // shorter than payloads.
        payloads.mapNotNull { payload ->
            try {
                // createOrUpdateChannel takes the same lock again, which the reentrant lock allows
                // on this thread.
                createOrUpdateChannel(type, payload, false)
            } catch (e: ApiException) {
                Logger2.warn(">> LocalCacheManager::createChannels() failed to create channel")
                null
            }
        }
    }

    override fun updateMessageCollectionLastAccessedAt(channelUrl: String) {
        Logger2.dev("updateMessageCollectionLastAccessedAt: $channelUrl")

        // Only a channel held in memory is stamped; the value is wall-clock milliseconds.
        channelMap[channelUrl]?.apply {
            messageCollectionLastAccessedAt = System.currentTimeMillis()

            // Listeners get the instance upsertChannel returns, which is the cached one unless the
            // memory cache is disabled.
            val updated = upsertChannel(this, DataSource.MEMORY_AND_DB)
            broadcaster.broadcast {
                onChannelChanged(updated)
            }
        }
    }

    override fun hasChannel(url: String): Boolean {
        // An empty URL gives false without a database read; the database check, unlike
        // getOrLoadChannel, does not require a current user.
        return url.isNotEmpty() && (channelMap.containsKey(url) ||
                addDbJob(false) { dao: BaseChannelDao -> dao.getChannel(url) != null })
    }

    override fun clearCache() {
        Logger2.dev(">> ChannelDataSource::clearCache()")
        // Only memory is cleared; database rows remain and getOrLoadChannel can reload them.
        channelMap.clear()
    }

    // For each channel, keep only one instance and merge any new data into that instance
    override fun cacheChannelInstance(channel: BaseChannel): BaseChannel {
        // With the memory cache disabled, the given object is returned unmerged and the map is
        // untouched.
        if (context.isMemoryCacheDisabled()) {
            return channel
        }

        // Checked again under the lock, so two threads caching different objects for one URL both
        // end up with whichever was stored first.
        val cachedInstance = channelMap[channel.url] ?: lock.withLock {
            channelMap[channel.url] ?: channel.apply {
                channelMap[channel.url] = this
            }
        }

        // The previously saved instance may not be the same as the given channel.
        val currInstance = System.identityHashCode(cachedInstance)
        val newInstance = System.identityHashCode(channel)

        Logger2.dev("channel: ${cachedInstance.url}, previous: $currInstance, new: $newInstance")

        if (currInstance != newInstance) {
            // Merge the new data into the existing instance
            Logger2.dev("different instance case: (${channel.url}, ${channel.describe()})")
            // The new object's JSON goes through updateChannelPayload with its own dirty flag, so
            // a dirty object cannot overwrite a clean cached one.
            updateChannelPayload(cachedInstance, channel.toJson(r_2()), channel.isDirty)
        }

        // Callers must use this return value, not their argument, to keep sharing the cached
        // instance.
        return cachedInstance
    }

    override fun putByIdentity(listener: ChannelBroadcastListener) = broadcaster.putByIdentity(listener)

    override fun removeByIdentity(listener: ChannelBroadcastListener) = broadcaster.removeByIdentity(listener)

    override fun registerBroadcastListener(listener: Any) {
        // A listener of any other type fails the cast with ClassCastException.
        broadcaster.subscribe(listener as ChannelBroadcastListener)
    }

    /**
     * Works like upsertChannels for one channel; the returned object is the one written, which is
     * the cached instance wherever one is used.
     */
    override fun upsertChannel(channel: BaseChannel, channelUpsertType: DataSource): BaseChannel = lock.withLock {
        Logger2.dev(">> ChannelDataSource::upsertChannel(), channel url: ${channel.url}, type: ${channel.channelType}, upsertType: $channelUpsertType")

        when (channelUpsertType) {
            DataSource.MEMORY -> {
                cacheChannelInstance(channel)
            }
            DataSource.DB -> {
                // Bring the instance in memory if it's already cached there
                (if (channelMap[channel.url] != null) {
                    cacheChannelInstance(channel)
                } else {
                    channel
                }).apply {
                    if (isGroupOrFeed() && (context.currentUser != null)) {
                        addDbJob(true) { dao: BaseChannelDao ->
                            dao.upsert(this@apply)
                        }
                    }
                }
            }
            DataSource.MEMORY_AND_DB -> {
                cacheChannelInstance(channel).apply {
                    if (isGroupOrFeed() && (context.currentUser != null)) {
                        addDbJob(true) { dao: BaseChannelDao ->
                            dao.upsert(this@apply)
                        }
                    }
                }
            }
        }
    }

    override fun clearDb(): Boolean {
        Logger2.dev(">> ChannelDataSource::clearDb()")
        Logger2.dev(">> ChannelDataSource::resetAllMessageChunk()")
        // Works on a snapshot of memory: each channel notifies onChannelChanged and group channels
        // drop their message chunks. All of them are then written back before the table is
        // cleared, and channelMap keeps its entries.
        val channels = channelMap.values.toList()
        channels.forEach { channel ->
            broadcaster.broadcast {
                onChannelChanged(channel)
            }
            ChannelUtils.withGroupChannel(channel) { groupChannel -> groupChannel.resetMessageChunk(null) }
        }
        upsertChannels(channels, DataSource.MEMORY_AND_DB)
        return addDbJobForced(true, true) { dao: BaseChannelDao ->
            dao.clear()
            true
        }
    }

    override fun getGroupChannels(): List<GroupChannel> {
        // Returns only group channels held in memory; the database is not read.
        return channelMap.values.filterIsInstance<GroupChannel>()
    }

    override fun resetLastMessage(messagePurgeOffset: LinkedHashMap<String, Long>) {
        Logger2.dev(">> ChannelDataSource::resetLastMessage(), messagePurgeOffset: $messagePurgeOffset")
        // Hands the offsets map to the DAO unchanged and discards the job's result.
        addDbJob(null) { dao: BaseChannelDao ->
            dao.resetLastMessage(messagePurgeOffset)
        }
    }

    override fun loadChannelsWithoutCache(
        query: GroupChannelListQuery, size: Int, prevResultLastChannel: GroupChannel?
    ): List<GroupChannel> {
        val order = query.order

        Logger2.dev(">> ChannelDataSource::loadChannelsWithoutCache($order, count=$size, base=$prevResultLastChannel)")
        // The key is built from prevResultLastChannel and passed to the DAO; with no previous
        // channel it is null. In every order, lastEventAt fills the key's rowId field.
        val channelSortKey = prevResultLastChannel?.let {
            when (order) {
                // These orders key on the last message's createdAt. Without a last message, the
                // channel's createdAt is turned from milliseconds to seconds with truncation, so
                // 90,500 becomes 90.
                ChannelOrder.LATEST_LAST_MESSAGE, ChannelOrder.METADATA_VALUE_ALPHABETICAL ->
                    it.cachedLastMessage?.let { msg ->
                        ChannelSortKey.TimestampSortKey(
                            msg.createdAt,
                            it.lastEventAt
                        )
                    } ?: run {
                        // Without a last message, fall back to the channel's creation time
                        ChannelSortKey.TimestampSortKey(
                            TimeUnit.MILLISECONDS.toSeconds(it.createdAt), // convert to seconds
                            it.lastEventAt
                        )
                    }
                // Keys on the channel's createdAt as stored, with no unit change.
                ChannelOrder.CHRONOLOGICAL ->
                    ChannelSortKey.TimestampSortKey(
                        it.createdAt,
                        it.lastEventAt
                    )
                ChannelOrder.CHANNEL_NAME_ALPHABETICAL ->
                    ChannelSortKey.ChannelNameSortKey(
                        it.name,
                        it.lastEventAt
                    )
            }
        }
        // Each row read makes its channel under the lock, so the lock is taken before the read's
        // transaction, in the order the upserts take them.
        return lock.withLock {
            addDbJob(listOf()) { dao: BaseChannelDao ->
                dao.loadChannels(query, size, channelSortKey)
            }
        }
    }

    override fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>> {
        Logger2.dev(">> ChannelDataSource::loadChannelUrls(), customTypes: $customTypes")
        // Runs without the lock and returns the DAO's pairs unchanged.
        return addDbJob(listOf()) { dao: BaseChannelDao ->
            dao.loadChannelUrls(customTypes)
        }
    }
}
