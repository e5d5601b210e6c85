/*
 * Holds the state shared by open, group and feed channels and moves it between server JSON,
 * serialized bytes and in-memory objects. updateFromJson reads the server fields and toJson writes
 * the same keys back. That lets Factory.fromBytes and the companion serializer rebuild a channel
 * through the channel cache's createOrUpdateChannel. Pinned-message and operator updates check
 * timestamps, so an older event cannot overwrite newer state. Several getters throw for feed
 * channels through ensureNotFeed. refresh blocks on a mute-info request and, for group channels,
 * stores the current user's new mute state in memory and the database.
 */
package app.channel.group

import app.async.ApiResult
import app.async.JsonUtils
import app.data.ChannelManager
import app.channel.db.MutedInfoResult
import app.chat.send.GroupMessageService
import app.chat2.SendbirdSdk
import app.data.DataSource
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.MessageFactory
import app.request.MutedInfoRequest
import app.serialization.ByteArraySerializer
import exception.ApiException
import app.util.OperationNotSupportedException
import util.HashUtils
import app.util.TimestampedMap
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import sdk.connection.SendbirdContext
import java.util.concurrent.ExecutionException

abstract class BaseChannel(
    val context: SendbirdContext,
    val messageManager: GroupMessageService,
    json: JsonObject,
    val channelManager: ChannelManager
) {

    var lastEventAt: Long? = null

    /**
     * Timestamp of the last pinned update applied with a timestamp. It starts at 0, and
     * updatePinnedMessage rejects any providedTs not greater than it.
     */
    var pinnedUpdatedAt: Long = 0
        private set
    /**
     * This getter and the other guarded getters call ensureNotFeed, so on a feed channel they
     * throw instead of returning a default. For that reason describe, toString and toJson read
     * them only on their non-feed branches.
     */
    open var latestPinnedMessage: BaseMessage? = null
        get() {
            ensureNotFeed()
            return field
        }
    var isFrozen = false
        get() {
            ensureNotFeed()
            return field
        }
        private set
    var isEphemeral = false
        get() {
            ensureNotFeed()
            return field
        }
        private set
    var isDirty = false
        internal set
    /**
     * Last ts accepted by updateOperators; only a strictly larger ts moves it forward.
     */
    var operatorsUpdatedAt: Long = 0
        private set
    /**
     * Zero means never set. toJson writes the field only when it is greater than 0.
     */
    var messageCollectionLastAccessedAt: Long = 0
        internal set
    open var url = ""
    open var name = ""
    var coverUrl = ""
        get() {
            ensureNotFeed()
            return field
        }
        private set
    /**
     * Held in milliseconds while the JSON uses seconds. updateFromJson multiplies by 1000 and
     * toJson divides, so created_at 1700 becomes 1700000, and 1700999 ms is written back as 1700.
     */
    open var createdAt: Long = 0
    var data = ""
        get() {
            ensureNotFeed()
            return field
        }
        private set
    /**
     * The getter is synchronized on the channel, the same lock updatePinnedMessage holds while
     * replacing the list, so a read does not interleave with that update.
     */
    open var pinnedMessageIds: List<Long> = emptyList()
        @Synchronized get() {
            ensureNotFeed()
            return field
        }

    /**
     * Metadata with timestamps. toJson stores a snapshot under metadata with maxTimestamp() as ts,
     * and updateFromJson reloads it only when both keys are present.
     */
    val cachedMetaData = TimestampedMap<String, String>()

    open val operatorFilter: OperatorFilter
        get() = OperatorFilter.NONE

    /**
     * Decided by is-checks on the runtime class, so any subclass that is neither OpenChannel nor
     * FeedChannel counts as GROUP.
     */
    val channelType: ChannelType
        get() = if (this is OpenChannel) ChannelType.OPEN else if (this is FeedChannel) ChannelType.FEED else ChannelType.GROUP

    /**
     * Throws OperationNotSupportedException with code 800111 for a feed channel and returns
     * normally for every other type.
     */
    @Throws(OperationNotSupportedException::class)
    fun ensureNotFeed() {
        if (channelType == ChannelType.FEED) {
            throw OperationNotSupportedException(
                800111,
                "Operation not supported. The Feed Channel doesn't support this.",
                null
            )
        }
    }

    /**
     * Equality and hashing depend only on url and are final, so subclasses cannot change them.
     * Because updateFromJson can reassign url, the hash of a channel held in a hash-based
     * collection can change.
     */
    final override fun equals(obj: Any?): Boolean {
        return obj is BaseChannel && url == obj.url
    }

    final override fun hashCode(): Int {
        return HashUtils.generateHashCode(url)
    }

    /**
     * Waits on future.get() until the request finishes. A Failure is rethrown as its ApiException,
     * and interruption or execution errors propagate from get().
     */
    @Throws(ApiException::class, InterruptedException::class, ExecutionException::class)
    fun refresh(): MutedInfoResult {
        val isOpenChannel = this is OpenChannel
        val request = MutedInfoRequest(isOpenChannel, url, context.requestUser())
        val future = context.requestQueue.sendRequest(request, null)

        val result = future.get()
        if (result is ApiResult.Success) {
            val response = result.value

            val used = MutedInfoResult(response)
            val me = context.currentUser
            // Only a group channel with a signed-in user updates its member mute state; isMuted
            // must also be non-null or the !! throws.
            if (me != null && this is GroupChannel) {
                (this as GroupChannel).updateMemberMuteState(me, used.isMuted!!)
                // Writing the channel after the member update keeps the memory and database copies
                // in step with the new mute state.
                ChannelManager.upsertChannelMemoryAndDb(channelManager, this)
            }
            return used
        } else if (result is ApiResult.Failure) {
            throw result.exception
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun isSuper(): Boolean {
        return this is GroupChannel && this.isSuper
    }

    fun isGroupOrFeed(): Boolean {
        return this is GroupChannel || this is FeedChannel
    }

    /**
     * Open channels give false. Feed channels give true without reading isEphemeral, whose getter
     * would throw for them. Group channels give true unless they are ephemeral.
     */
    fun canAccessMessages(): Boolean {
        if (!isGroupOrFeed()) {
            return false
        } else {
            if (this !is FeedChannel) {
                if (isEphemeral) {
                    return false
                }
            }
            return true
        }
    }

    open fun describe(): String {
        val cachedMetaData = cachedMetaData
        // Feed channels report the inner channel's createdAt, url and name and skip the guarded
        // fields, which would throw.
        return if (this is FeedChannel) {
            val channel = (this as FeedChannel).innerChannel
            "BaseChannel{" +
                    "createdAt=" + channel.createdAt +
                    ", type=" + channelType +
                    ", url='" + channel.url + '\''.toString() +
                    ", name='" + channel.name + '\''.toString() +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                    '}'.toString()
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", type=" + channelType +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", coverUrl='" + coverUrl + '\''.toString() +
                    ", data='" + data + '\''.toString() +
                    ", isFrozen=" + isFrozen +
                    ", isEphemeral=" + isEphemeral +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                    '}'.toString()
        }
    }

    /**
     * Writes the keys updateFromJson reads, so a channel survives a serialize and deserialize
     * pass. latest_pinned_message is left out when no message is pinned.
     */
    open fun toJson(json: JsonObject): JsonObject {
        json.addProperty("channel_url", url)
        json.addProperty("name", name)
        json.addProperty("created_at", createdAt / 1000)
        val metaData = cachedMetaData.snapshot()
        // metadata and ts are written together or not at all, matching updateFromJson, which
        // ignores metadata unless ts is also present.
        if (!metaData.isEmpty()) {
            json.add("metadata", JsonUtils.toJsonObject(metaData))
            json.addProperty("ts", cachedMetaData.maxTimestamp())
        }
        if (messageCollectionLastAccessedAt > 0L) {
            JsonUtils.putIfNonNull(json, "message_collection_last_accessed_at", messageCollectionLastAccessedAt)
        }

        if (this !is FeedChannel) {
            json.addProperty("cover_url", coverUrl)
            json.addProperty("data", data)
            json.addProperty("freeze", isFrozen)
            json.addProperty("is_ephemeral", isEphemeral)

            JsonUtils.putIfNonNull(json, "latest_pinned_message", latestPinnedMessage?.toJson())
            JsonUtils.putCollection(json, "pinned_message_ids", pinnedMessageIds)
        }
        return json
    }

    /**
     * Missing scalar keys reset their fields to defaults rather than keeping the old values.
     * Metadata and messageCollectionLastAccessedAt change only when their keys are present.
     */
    open fun updateFromJson(json: JsonObject, isCacheData: Boolean) {
        url = JsonUtils.getString(json, "channel_url", "")
        name = JsonUtils.getString(json, "name", "")
        createdAt = JsonUtils.getLong(json, "created_at", 0L) * 1000L
        coverUrl = JsonUtils.getString(json, "cover_url", "")
        data = JsonUtils.getString(json, "data", "")
        isFrozen = JsonUtils.getBoolean(json, "freeze", false)
        isEphemeral = JsonUtils.getBoolean(json, "is_ephemeral", false)

        if (json.has("metadata") && json.has("ts")) {
            val data = JsonUtils.getStringMap(JsonUtils.getJsonObject(json, "metadata", JsonObject()))
            val ts = JsonUtils.getLong(json, "ts", 0L)
            cachedMetaData.replaceAll(data, ts)
        }

        val accessedAt = JsonUtils.getNumber(json, "message_collection_last_accessed_at")
        if (accessedAt != null) {
            messageCollectionLastAccessedAt = accessedAt.toLong()
        }

        // A null timestamp skips the pinnedUpdatedAt check, so this JSON always replaces the
        // pinned state and leaves pinnedUpdatedAt unchanged.
        updatePinnedMessage(json, null)
    }

    /**
     * Unlike describe, omits the type and adds operatorsUpdatedAt on the non-feed branch. The feed
     * branch again avoids the guarded getters.
     */
    override fun toString(): String {
        val cachedMetaData = cachedMetaData
        return if (this !is FeedChannel) {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", coverUrl='" + coverUrl + '\''.toString() +
                    ", data='" + data + '\''.toString() +
                    ", isFrozen=" + isFrozen +
                    ", isEphemeral=" + isEphemeral +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", operatorsUpdatedAt='" + operatorsUpdatedAt + '\''.toString() +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\''.toString() +
                    '}'.toString()
        } else {
            val channel = (this as FeedChannel).innerChannel
            "BaseChannel{" +
                    "createdAt=" + channel.createdAt +
                    ", url='" + channel.url + '\''.toString() +
                    ", name='" + channel.name + '\''.toString() +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\''.toString() +
                    '}'.toString()
        }
    }

    @Synchronized
    open fun updateOperators(operators: List<User>, ts: Long): Boolean {
        // Only strictly newer timestamps pass. With operatorsUpdatedAt at 100, ts 100 returns
        // false, while ts 101 stores 101 and returns true. The base version records only the
        // timestamp.
        if (ts <= operatorsUpdatedAt) {
            return false
        }
        operatorsUpdatedAt = ts
        return true
    }

    /**
     * With providedTs, equal or older updates are dropped: if pinnedUpdatedAt is 50, ts 50 returns
     * false and ts 60 applies and stores 60. An absent latest_pinned_message sets null, and absent
     * pinned_message_ids sets an empty list.
     */
    @Synchronized
    fun updatePinnedMessage(json: JsonObject, providedTs: Long?): Boolean {

        val latestPinnedMessage = JsonUtils.getJsonObjectOrNull(json, "latest_pinned_message")
        val pinnedMessageIds = JsonUtils.getLongList(json, "pinned_message_ids")

        Logger2.log("updatePinnedMessage(). ts: $providedTs, latest_pinned_message:$latestPinnedMessage, pinned_message_ids:$pinnedMessageIds")

        // Without a timestamp the update is always applied.
        if (providedTs != null) {
            if (providedTs <= pinnedUpdatedAt) {
                return false
            }
            pinnedUpdatedAt = providedTs
        }

        this.latestPinnedMessage = latestPinnedMessage?.let {
            MessageFactory.createFromJson(context, channelManager, it, url, channelType)
        }
        this.pinnedMessageIds = pinnedMessageIds ?: emptyList()
        return true
    }

    fun updateCachedMetaData(metadata: Map<String, String>, ts: Long) {
        // An empty map returns early and leaves the existing entries untouched. Otherwise the
        // entries are merged through putCheckDelta with ts.
        if (metadata.isEmpty()) return
        cachedMetaData.putCheckDelta(metadata, ts)
    }

    /**
     * Returns null when the bytes do not parse or lack channel_type, and an unknown type becomes
     * GROUP through fromValue. Unlike the serializer's deserialize, it does not upsert the result
     * into the channel manager.
     */
    object Factory {
        @JvmStatic
        fun fromBytes(bytes: ByteArray): BaseChannel? {
            val data = serializer.parseBytes(bytes, true)
                ?: return null
            val type = JsonUtils.getStringOrNull(data, "channel_type")
                ?: return null
            val channelType = ChannelType.fromValue(type)
            val context = SendbirdSdk.getComponent(false)
            return context.channelManager.channelCache.createOrUpdateChannel(channelType, data, true)
        }
    }

    companion object {
        /**
         * serialize writes toJson into a fresh object. deserialize builds the channel through the
         * cache, upserts it with DataSource.MEMORY and returns what upsertChannel returns.
         */
        val serializer: ByteArraySerializer<BaseChannel> = object : ByteArraySerializer<BaseChannel>() {
            override fun deserialize(json: JsonObject): BaseChannel? {
                val type = JsonUtils.getStringOrNull(json, "channel_type")
                    ?: return null
                val context = SendbirdSdk.getComponent(false)
                val channelManager = context.channelManager
                val channelType = ChannelType.fromValue(type)
                val channel = channelManager.channelCache.createOrUpdateChannel(channelType, json, true)
                return channelManager.upsertChannel(channel, DataSource.MEMORY)
            }

            override fun serialize(instance: BaseChannel): JsonObject {
                return instance.toJson(JsonObject())
            }
        }
    }
}
