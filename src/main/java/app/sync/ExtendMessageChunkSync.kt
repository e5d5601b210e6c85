/*
 * Widens a group channel's existing message chunk by syncing newer messages from its endTs and
 * older ones from its startTs, bounded by prevLimit, nextLimit and the caller's fetchLimit.
 * RUNNING is set inside the channel lambda before the chunk is checked, so a channel without a
 * chunk goes from RUNNING to DISPOSED with nothing fetched. Exceptions end as DISPOSED wrapped in
 * ApiException, other Throwables as DONE.
 */
package app.sync

import app.async.SendResult
import app.sync.MessageSyncResult as SyncResult
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils.withGroupChannel
import app.logging2.LogCategory
import app.logging2.Logger2
import app.data.ChannelManager
import exception.ApiException
import sdk.connection.SendbirdContext as SdkContext

class ExtendMessageChunkSync(
    context: SdkContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    prevLimit: SendResult<Int, Long>,
    nextLimit: SendResult<Int, Long>,
    fetchLimit: Int
) : MessageSync(context, channelManager, channel, startingTs, prevLimit, nextLimit, fetchLimit) {

    override fun getLogTag(): String = ExtendMessageChunkSync::class.simpleName ?: ""

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='${getLogTag()}') ${super.toString()}"
    }

    @Synchronized
    override fun run(callback: Callback<SyncResult>) {
        resultListener = callback

        val existingChunk = channel.withGroupChannel {
            Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "MessageChunkExtendSync:run. ${channel.url}. chunk: ${it.messageChunk}, super: ${it.isSuper}")
            changeLifeCycle(LifeCycle.RUNNING)
            it.messageChunk
        }

        if (existingChunk == null) {
            Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "chunk doesn't exist")
            changeLifeCycle(LifeCycle.DISPOSED)
            return
        }

        try {
            Logger2.devWithTag(LogCategory.MESSAGE_SYNC, "extending the chunk $existingChunk until [$prevLimit, $nextLimit]")

            // NEXT runs before PREV; if the NEXT step throws, the PREV step is not attempted.
            syncInDirection(Direction.NEXT, existingChunk.endTs, true)
            syncInDirection(Direction.PREV, existingChunk.startTs, true)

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
}
