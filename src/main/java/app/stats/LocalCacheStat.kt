/*
 * Holds a daily flag for local cache use plus which collection interfaces were used, and
 * serializes it as a "data" object nested in the parent's JSON. merge folds a newer stat into this
 * one field by field, letting newer non-null values win, and returns a new instance without
 * changing either input.
 */
package app.stats

import json.JsonField
import com.google.gson.JsonObject
import app.async.JsonUtils
import app.chat.send.TimeProvider

internal data class LocalCacheStat(
    @JsonField("useLocalCache")
    val useLocalCache: Boolean,
    @JsonField("collectionInterfaceStat")
    val collectionInterfaceStat: CollectionInterfaceStat? = null,
    @JsonField("timestamp")
    override val timestamp: Long = TimeProvider.now(),
) : DailyStat(StatKind.FEATURE_LOCAL_CACHE, timestamp) {
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("use_local_cache", useLocalCache)

            // Null when no collection interface stat is set, so the key below is left out; a set
            // stat whose fields are all null still yields an empty object here.
            val collectionInterface: JsonObject? = run stat@{
                val stat = this@LocalCacheStat.collectionInterfaceStat ?: return@stat null
                JsonObject().apply {
                    JsonUtils.addIfNotNull(this, "group_channel", stat.useGroupChannelCollection)
                    JsonUtils.addIfNotNull(this, "message", stat.useMessageCollection)
                    // This key is omitted when the policy is unset.
                    JsonUtils.addIfNotNull(this, "message_init_policy", stat.messageInitPolicy)
                }
            }

            JsonUtils.addIfNotNull(this, "collection_interface", collectionInterface)
        }.let { data ->
            super.toJson().apply {
                add("data", data)
            }
        }
    }

    /**
     * Another stat type, or both sides lacking interface data, gives a plain copy of this that
     * keeps this useLocalCache. Otherwise useLocalCache comes from the newer stat and each
     * interface field prefers the newer non-null value: old (group=true, message=null) merged with
     * new (group=null, message=false) gives (group=true, message=false).
     */
    override fun merge(stat: DailyStat): LocalCacheStat {
        if (stat !is LocalCacheStat || (collectionInterfaceStat == null && stat.collectionInterfaceStat == null)) {
            return copy()
        }

        return stat.let { newStat ->
            copy(
                useLocalCache = newStat.useLocalCache,
                collectionInterfaceStat = CollectionInterfaceStat(
                    useGroupChannelCollection = newStat.collectionInterfaceStat?.useGroupChannelCollection
                        ?: collectionInterfaceStat?.useGroupChannelCollection,
                    useMessageCollection = newStat.collectionInterfaceStat?.useMessageCollection
                        ?: collectionInterfaceStat?.useMessageCollection,
                    messageInitPolicy = newStat.collectionInterfaceStat?.messageInitPolicy
                        ?: collectionInterfaceStat?.messageInitPolicy,
                )
            )
        }
    }

    internal data class CollectionInterfaceStat(
        @JsonField("useGroupChannelCollection")
        val useGroupChannelCollection: Boolean? = null,
        @JsonField("useMessageCollection")
        val useMessageCollection: Boolean? = null,
        @JsonField("messageInitPolicy")
        val messageInitPolicy: String? = null,
    )
}
