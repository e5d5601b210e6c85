package app.chat.send

import app.sync.SyncEvent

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
