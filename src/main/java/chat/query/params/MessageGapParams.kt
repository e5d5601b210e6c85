/*
 * Describes a message-gap request: a channel URL, and the start timestamp, end timestamp and count
 * of the ranges before and after the gap. equals and hashCode are hand-written over the same seven
 * values, so equal objects get equal hashes.
 */
package chat.query.params

import app.channel.group.ChannelType
import util.HashUtils

data class MessageGapParams(
    val channelUrl: String,
    val channelType: ChannelType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCount: Int
) {

    // channelType takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageGapParams) return false
        if (channelUrl != other.channelUrl) return false
        if (prevStartTs != other.prevStartTs) return false
        if (prevEndTs != other.prevEndTs) return false
        if (prevCount != other.prevCount) return false
        if (nextStartTs != other.nextStartTs) return false
        if (nextEndTs != other.nextEndTs) return false
        return nextCount == other.nextCount
    }

    /**
     * A field hashed here must also be compared in equals, or two equal objects could get
     * different hash codes.
     */
    override fun hashCode(): Int =
        HashUtils.generateHashCode(channelUrl, prevStartTs, prevEndTs, prevCount, nextStartTs, nextEndTs, nextCount)
}
