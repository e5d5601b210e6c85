/*
 * Closed range of message timestamps with a prevSyncDone flag. intersects, isOlderThan and
 * mergeWith compare ranges, and mergeWith widens this chunk in place rather than returning a new
 * one. Factory builds a chunk from a list of messages.
 */
package app.chat.send

import app.logging2.LogCategory.MESSAGE_SYNC
import app.logging2.Logger2
import chat.message.BaseMessage
import kotlin.math.max
import kotlin.math.min

class MessageChunk(var startTs: Long, var endTs: Long, var prevSyncDone: Boolean) {

    fun containsTimestamp(timestamp: Long) = timestamp in startTs..endTs

    fun intersects(other: MessageChunk): Boolean {
        // Ends are inclusive, so touching ranges count: [10-20] and [20-30] intersect, [10-20] and
        // [21-30] do not.
        return if (startTs <= other.startTs) endTs >= other.startTs else startTs <= other.endTs
    }

    fun isOlderThan(chunk: MessageChunk): Boolean {
        Logger2.log(MESSAGE_SYNC, "$this isOlderThan target $chunk, intersects : ${intersects(chunk)}")
        // Overlapping chunks are never older; otherwise the one starting first is.
        return if (intersects(chunk)) false else startTs < chunk.startTs
    }

    fun coversMessages(messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        return startTs <= messages.minOf { it.createdAt } && endTs >= messages.maxOf { it.createdAt }
    }

    fun mergeWith(chunk: MessageChunk?): Boolean {
        if (chunk == null) return false
        Logger2.log(MESSAGE_SYNC, "merge $this with target $chunk, intersects : ${intersects(chunk)}")
        if (!intersects(chunk)) return false

        // The merged start comes from whichever chunk starts earlier, so that chunk's flag is
        // kept; e.g. [10-20,false] merged with [5-15,true] becomes [5-20,true], and equal starts
        // OR the two flags.
        prevSyncDone = when {
            chunk.startTs < startTs -> chunk.prevSyncDone
            chunk.startTs > startTs -> prevSyncDone
            else -> prevSyncDone || chunk.prevSyncDone
        }
        startTs = min(startTs, chunk.startTs)
        endTs = max(endTs, chunk.endTs)

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageChunk
        if (startTs != other.startTs) return false
        if (endTs != other.endTs) return false
        if (prevSyncDone != other.prevSyncDone) return false
        return true
    }

    override fun hashCode(): Int {
        var r: Int = startTs.hashCode()
        r = 31 * r + endTs.hashCode()
        r = 31 * r + prevSyncDone.hashCode()
        return r
    }

    override fun toString() = buildString {
        append("MessageChunk(")
        append("range=")
        append("[$startTs-$endTs]")
        append(", prevSyncDone=")
        append(prevSyncDone)
        append(')')
    }

    object Factory {

        fun fromMessages(messages: List<BaseMessage>, prevSyncDone: Boolean): MessageChunk? {
            Logger2.debug("messages count: ${messages.size}, prevSyncDone: $prevSyncDone")
            if (messages.isEmpty()) return null
            // Only the first and last messages are read, so the list must already be sorted by
            // createdAt; min and max make either direction work.
            return MessageChunk(
                startTs = min(messages.first().createdAt, messages.last().createdAt),
                endTs = max(messages.first().createdAt, messages.last().createdAt),
                prevSyncDone = prevSyncDone
            )
        }
    }
}
