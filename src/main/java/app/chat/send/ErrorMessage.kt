package app.chat.send

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.data.ChannelManager
import app.sync.ChunkListEvent
import app.sync.SyncEvent

/**
 * A fetch's sync event on a channel (`MessageSyncTask`): the channel's chunk takes the fetched
 * chunks, and the channel is kept again when it changed.
 */
internal class ErrorMessage(
    private val event: SyncEvent,
    private val runner: MessageSyncRunner,
    private val channel: BaseChannel
) : (GroupChannel) -> Boolean {
    override fun invoke(groupChannel: GroupChannel): Boolean {
        val changed = (event as ChunkListEvent).chunks.map { groupChannel.updateMessageChunk(it) }.any { it }
        if (changed) ChannelManager.upsertChannelMemoryAndDb(runner.channelManager, channel)
        return changed
    }
}

/** Tells a channel's message sync listeners that a sync starts (`MessageSyncTask`'s kind 1). */
internal class MyRole(private val kind: Int) : (MessageSyncManager.MessageSyncCallback) -> Unit {
    override fun invoke(listener: MessageSyncManager.MessageSyncCallback) {
        if (kind == 1) listener.onStarted()
    }
}

/** Tells them that the sync of [event] ended, with the error [error] holds, if any. */
internal class SyncCompletion(
    private val runner: MessageSyncRunner,
    private val event: SyncEvent,
    private val error: kotlin.jvm.internal.Ref.ObjectRef<*>
) : (MessageSyncManager.MessageSyncCallback) -> Unit {
    override fun invoke(listener: MessageSyncManager.MessageSyncCallback) {
        if (error.element == null) listener.onFinished() else listener.onError()
    }
}
