/*
 * Merges the chunks carried by a chunk-list sync event into a group channel's message chunk, and
 * saves the channel when that changed anything. It is called as a function on the group channel,
 * and the event is cast to ChunkListEvent, so any other event type throws. Chunks are split
 * against the channel's current chunk bounds and each side is applied through updateMessageChunk.
 * The channel is upserted only if at least one of those calls returned true.
 */
package app.chat.send

import app.channel.group.AscendingComparator
import app.channel.group.BaseChannel
import app.channel.group.DescendingComparator
import app.channel.group.GroupChannel
import app.logging2.Logger2
import app.sync.ChunkListEvent
import app.sync.SyncEvent

internal class CachedMessageLoader(
    private val params: SyncEvent,
    private val runner: MessageSyncRunner,
    private val channel: BaseChannel
) : (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {
        var update = false
        val chunkList = (params as ChunkListEvent).chunks
        val cache = groupChannel.context.useCache
        Logger2.devFormat(
            "useLocalCaching: ${cache.get()}, " +
                    "isMessageCacheSupported: ${groupChannel.canAccessMessages()}, " +
                    "chunkList : $chunkList"
        )
        if (cache.get() && groupChannel.canAccessMessages()) {
            val anchor = groupChannel.messageChunk
            // With no current chunk the bounds become MAX_VALUE and 0, so every chunk passes both
            // filters and is offered twice. With a chunk spanning 100..200, a chunk spanning
            // 50..250 also lands in both lists.
            val anchorStart = anchor?.startTs ?: Long.MAX_VALUE
            val anchorEnd = groupChannel.messageChunk?.endTs ?: 0L
            val beforeAnchorList = chunkList.filter { it.startTs < anchorStart }
            val afterAnchorList = chunkList.filter { it.endTs > anchorEnd }
            val sortedAfter = afterAnchorList.sortedWith(AscendingComparator<MessageChunk>())
            val sortedBefore = beforeAnchorList.sortedWith(DescendingComparator<MessageChunk>())
            var beforeCachedChunks = 0
            var afterCachedChunks = 0
            for (chunk in sortedAfter) {
                val cached = groupChannel.updateMessageChunk(chunk)
                if (cached) {
                    afterCachedChunks++
                }
            }
            for (chunk in sortedBefore) {
                val cached = groupChannel.updateMessageChunk(chunk)
                if (cached) {
                    beforeCachedChunks++
                }
            }
            if (afterCachedChunks > 0 || beforeCachedChunks > 0) {
                update = true
            }
        }
        if (update) {
            runner.channelManager.upsertChannelMemoryAndDb(channel)
        }
    }
}
