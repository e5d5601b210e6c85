/*
 * One-argument function that switches on kind to do one of three jobs with its captured object.
 * Kind 0 tests whether a message has the same request id as the captured message. Kind 1 visits
 * tree nodes and stores each active one into a shared ObjectRef. For an active node that overrides
 * its descendants, it tells the traversal to skip the subtree below, so the ref ends at the last
 * active node reached. Any other kind writes a GroupChannel's fields into the captured
 * ContentValues row, which the caller owns and reads afterwards.
 */
package app.chat.send

import app.channel.group.GroupChannel
import android.content.ContentValues
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import chat.message.BaseMessage
import node.ReplyBubbleContent
import node.TargetNode

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
internal class ChannelRowMapper(private val kind: Int, private val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Matches a message carrying the same request id.
        0 -> (p1 as BaseMessage).requestId == (captured as BaseMessage).requestId
        // Remembers active nodes; skips the subtree of one that overrides its descendants.
        1 -> {
            val node = p1 as TargetNode
            @Suppress("UNCHECKED_CAST")
            val ref = captured as Ref.ObjectRef<TargetNode?>
            when {
                node.isActive -> {
                    ref.element = node
                    when {
                        node.overridesDescendants -> ReplyBubbleContent.SkipSubtreeAndContinueTraversal
                        else -> ReplyBubbleContent.ContinueTraversal
                    }
                }
                else -> ReplyBubbleContent.ContinueTraversal
            }
        }
        // Fills the captured row with the channel's columns.
        else -> (p1 as GroupChannel).let { channel ->
            val row = captured as ContentValues
            row.put("channel_url", channel.url)
            row.put("created_at", channel.createdAt)
            // Booleans are stored as 1 or 0 integers, so has_last_message is 1 only when a cached
            // last message exists.
            row.put("has_last_message", if (channel.cachedLastMessage != null) 1 else 0)
            row.put("is_frozen", if (channel.isFrozen) 1 else 0)
            row.put("is_super", if (channel.isSuper) 1 else 0)
            row.put("is_broadcast", if (channel.isBroadcast) 1 else 0)
            row.put("is_exclusive", if (channel.isExclusive) 1 else 0)
            row.put("is_public", if (channel.isPublic) 1 else 0)
            row.put("custom_type", channel.customType)
            row.put("member_count", channel.memberCount)
            row.put("member_state", channel.myMemberState.value)
            row.put("channel_name", channel.name)
            // Falls back to the channel's creation time converted from milliseconds to whole
            // seconds, e.g. 1,700,000,000,500 becomes 1,700,000,000.
            row.put("last_message_ts", channel.cachedLastMessage?.createdAt ?: TimeUnit.MILLISECONDS.toSeconds(channel.createdAt))
            // A reset chunk with caching on zeroes all three synced-range columns; with no reset
            // and no chunk, those columns are left out of the row entirely.
            if (channel.context.useCache.get() && channel.messageChunkReset) {
                row.put("synced_range_oldest", 0)
                row.put("synced_range_latest", 0)
                row.put("synced_range_prev_done", 0)
            } else {
                channel.messageChunk?.let { chunk ->
                    row.put("synced_range_oldest", chunk.startTs)
                    row.put("synced_range_latest", chunk.endTs)
                    row.put("synced_range_prev_done", if (chunk.prevSyncDone) 1 else 0)
                }
            }
        }
    }
}
