package app.chat.send

import app.sync.BaseSync
import app.sync.MessageChangeLogsResult

/**
 * Takes each page of a channel's message change logs into the cache (`ChangeLogsSyncTask`): the
 * changed messages kept, the deleted ones dropped.
 */
internal class EditPrebookingViewModel(private val runner: MessageSyncRunner) : BaseSync.Callback<MessageChangeLogsResult> {
    override fun onResult(result: MessageChangeLogsResult) {
        val cache = runner.channelManager.channelCache
        val channel = cache.getChannel(runner.channelUrl) ?: return
        if (result.updatedMessages.isNotEmpty()) cache.upsertMessages(result.updatedMessages, channel)
        if (result.deletedMessageIds.isNotEmpty()) cache.deleteAllByIds(runner.channelUrl, result.deletedMessageIds)
    }
}
