/*
 * Builds a message chunk around startingTs for a group channel by syncing in both directions, with
 * a fixed fetch limit of SAMPLE_LIMIT. If the channel's current chunk already contains startingTs,
 * nothing is fetched. The new chunk is first handed to ChannelChunkLambda through
 * withGroupChannel. Only when that returns false or null, an older existing chunk is replaced and
 * the channel is persisted. An Exception ends the sync as DISPOSED, wrapped in ApiException. Other
 * Throwables end it as DONE and are rethrown unchanged.
 */
package app.sync

import app.data.ChannelManager
import app.async.SendResult
import app.sync.MessageSyncResult as SyncResult
import app.channel.group.BaseChannel
import app.channel.group.ChannelChunkLambda
import app.channel.group.ChannelUtils.withGroupChannel
import app.chat.send.MessageChunk
import app.logging2.LogCategory
import app.logging2.Logger2
import exception.ApiException
import sdk.connection.SendbirdContext as SdkContext

class CreateMessageChunkSync constructor(
    context: SdkContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    prevLimit: SendResult.Token<Int, Long>,
    nextLimit: SendResult.Token<Int, Long>,
) : MessageSync(
        context,
        channelManager,
        channel,
        startingTs,
        prevLimit,
        nextLimit,
        SAMPLE_LIMIT
    ) {

    override fun getLogTag(): String = CreateMessageChunkSync::class.simpleName ?: ""

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='${getLogTag()}') ${super.toString()}"
    }

    @Synchronized
    override fun run(callback: Callback<SyncResult>) {
        // Set before any sync step so this run's callback is held on the instance.
        resultListener = callback

        val existingChunk = channel.withGroupChannel {
            Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "MessageChunkCreateSync:run. ${channel.url}. chunk: ${it.messageChunk}, super: ${it.isSuper}, startingTs: $startingTs")
            it.messageChunk
        }

        // This early exit goes straight to DONE without passing through RUNNING.
        if (existingChunk != null && existingChunk.containsTimestamp(startingTs)) {
            Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "chunk exists($existingChunk) and chunk contains the startingTs($startingTs)")
            changeLifeCycle(LifeCycle.DONE)
            return
        }

        changeLifeCycle(LifeCycle.RUNNING)

        try {
            Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "creating new chunk")
            val newChunk = createChunk(startingTs)
            // Null arises when createChunk finds no chunk in either direction; this counts as
            // DONE, not a failure.
            if (newChunk == null) {
                changeLifeCycle(LifeCycle.DONE)
                return
            }
            // A null result counts as false. A non-Boolean result would fail the cast and end up
            // in the Exception branch.
            val needToReplace =
                channel.withGroupChannel(ChannelChunkLambda(1, newChunk, this)) as Boolean? ?: false

            // With no existing chunk and a false result, nothing is stored here.
            if (!needToReplace && existingChunk != null && existingChunk.isOlderThan(newChunk)) {
                channel.withGroupChannel {
                    Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "replace with new chunk. ${it.messageChunk}")
                    it.resetMessageChunk(newChunk)
                }
                channelManager.upsertChannelMemoryAndDb(channel)
            }
        } catch (e: Exception) {
            changeLifeCycle(LifeCycle.DISPOSED)
            throw ApiException(e)
        } catch (e: Throwable) {
            changeLifeCycle(LifeCycle.DONE)
            throw e
        }
        changeLifeCycle(LifeCycle.DONE)

        Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.withGroupChannel { it.messageChunk }}")
    }

    /**
     * The NEXT step is skipped when ts is Long.MAX_VALUE, since no message can be newer. The
     * previous chunk is merged into the next one. For example, with ts = Long.MAX_VALUE the result
     * is just prevChunk, which may be null.
     */
    fun createChunk(ts: Long): MessageChunk? {
        Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "Create new chunk from: $ts")
        val nextChunk: MessageChunk? =
            if (ts != Long.MAX_VALUE) syncInDirection(
                Direction.NEXT,
                ts,
                false
            ) else null
        val prevChunk =
            syncInDirection(Direction.PREV, ts, false)

        val newChunk = if (nextChunk == null) prevChunk else {
            nextChunk.mergeWith(prevChunk)
            nextChunk
        }

        Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    companion object {
        private const val SAMPLE_LIMIT: Int = 100
    }
}
