package app.cache.local

import app.channel.group.GroupChannel

/**
 * Contains cached channel and its cached message count.
 *
 * @property channel The cached group channel
 * @property cachedMessageCount The count of messages having now cached
 */
data class CachedChannelInfo internal constructor(
    val channel: GroupChannel,
    val cachedMessageCount: Int
) {
    /**
     * Returns a string representation of this CachedChannelInfo for debugging.
     *
     * @return String representation of this object
     */
    override fun toString(): String {
        // Logs only the channel URL, not the whole channel, and keeps the label
        // CachedBaseChannelInfo.
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=${cachedMessageCount})"
    }
}
