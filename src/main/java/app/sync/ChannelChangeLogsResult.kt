package app.sync

import app.async.JsonUtils
import app.data.ChannelManager
import app.channel.group.GroupChannel
import app.data.DataSource
import app.logging2.Logger2
import com.google.gson.JsonObject

/**
 * Result of a single change logs request.
 *
 */
internal data class ChannelChangeLogsResult(
    /**
     * A list of [GroupChannel] instances that are updated.
     */
    val updatedChannels: List<GroupChannel>,

    /**
     * A list of [GroupChannel] URLs that are updated.
     */
    val updatedChannelUrls: List<String>,

    /**
     * A list of [GroupChannel] URLs that are deleted.
     */
    val deletedChannelUrls: List<String>,

    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        fun newInstance(
            channelManager: ChannelManager,
            jsonObject: JsonObject,
            keepInMem: Boolean
        ): ChannelChangeLogsResult {
            Logger2.debug("ChannelChangeLogsResult::newInstance(keepInMem=$keepInMem): $jsonObject")
            val ts = JsonUtils.getLongOrNull(jsonObject, "ts")
            val updated = JsonUtils.getJsonObjectList(jsonObject, "updated")
            // The response ts is written into each updated channel object before upserting, so
            // every channel stored carries the same server timestamp.
            if (ts != null) {
                // stamp every updated channel with the response timestamp
                for (channelObject in updated) {
                    channelObject.addProperty("ts", ts)
                }
            }
            // With keepInMem false the channels go only to the database, so the cache lookup below
            // may leave updatedChannels shorter than updatedChannelUrls.
            val updatedChannelUrls = channelManager.upsertChannelUrls(
                updated,
                if (keepInMem) DataSource.MEMORY_AND_DB else DataSource.DB
            )
            val updatedChannels = updatedChannelUrls
                .mapNotNull { channelManager.channelCache.getOrLoadChannel(it, false, false) }
                .filterIsInstance<GroupChannel>()
            val deletedChannelUrls = JsonUtils.getStringList(jsonObject, "deleted")
            // Deletions are applied after the updates, so a URL listed in both ends up deleted.
            channelManager.channelCache.deleteChannels(deletedChannelUrls, false)
            // A missing has_more counts as false, which ends paging.
            val hasMore = JsonUtils.getBooleanOrDefault(jsonObject, "has_more", false)
            val token = JsonUtils.getStringOrNull(jsonObject, "next")
            return ChannelChangeLogsResult(
                updatedChannels,
                updatedChannelUrls,
                deletedChannelUrls,
                hasMore,
                token
            )
        }
    }
}
