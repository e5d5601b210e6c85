/*
 * Records one cache event seen while loading a channel and turns it into the JSON sent for the
 * stat. toJson builds a payload object from the fields and nests it under "data" in the object
 * returned by the parent's toJson, so the parent's keys sit beside it.
 */
package app.stats

import json.JsonField
import com.google.gson.JsonObject
import app.async.JsonUtils

internal data class LocalCacheEventStat(
    @JsonField("channelUrl")
    private val channelUrl: String,
    @JsonField("startingPoint")
    private val startingPoint: Long,
    @JsonField("measuredOn")
    private val measuredOn: LoadMethod,
    @JsonField("event")
    private val event: CacheEvent,
    @JsonField("maxDbSize")
    private val maxDbSize: Long,
    @JsonField("messageInitPolicy")
    private val messageInitPolicy: String?,
    @JsonField("useLocalCache")
    private val useLocalCache: Boolean,
    @JsonField("collectionId")
    private val collectionId: String?,
) : TypedStat(StatKind.FEATURE_LOCAL_CACHE_EVENT) {
    /**
     * Enum values go out as lowercased names, e.g. CHANNEL_CHANGE_LOG_SYNC becomes
     * "channel_change_log_sync"; the init policy is lowercased too, and it and the collection id
     * are left out when null.
     */
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            addProperty("measured_on", measuredOn.name.lowercase())
            addProperty("event", event.name.lowercase())
            addProperty("max_db_size", maxDbSize)
            JsonUtils.addIfNotNull(this, "message_init_policy", messageInitPolicy?.lowercase())
            addProperty("use_local_cache", useLocalCache)
            JsonUtils.addIfNotNull(this, "collection_id", collectionId)
        }.let { data ->
            super.toJson().apply {
                add("data", data)
            }
        }
    }

}
