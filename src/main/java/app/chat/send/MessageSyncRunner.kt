/*
 * Holds one channel's queue of pending sync events and drains it on its own single-thread worker
 * executor. run submits a MessageSyncTask and blocks on its Future, so the calling thread waits
 * until the task finishes. dispose clears the queue, disposes the running sync and shuts both
 * executors down, and after that run returns at once.
 */
package app.chat.send

import app.async.ExecutorUtils
import app.async.ThreadUtils
import app.data.ChannelManager
import app.channel.group.ChannelType
import app.chat.send.MessageSyncManager.MessageSyncCallback
import app.logging2.Logger2
import event.Broadcaster
import app.sync.MessageSync
import app.sync.SyncEvent
import app.sync.MessageSyncResult as SyncResult
import sdk.connection.SendbirdContext as SdkContext
import java.util.concurrent.LinkedBlockingDeque
import kotlin.jvm.internal.Ref

internal class MessageSyncRunner(
    @JvmField internal val context: SdkContext,
    val channelManager: ChannelManager,
    val channelUrl: String,
    @JvmField internal val channelType: ChannelType,
    @JvmField internal val lifeCycleBroadcaster: Broadcaster<MessageSyncCallback>
) {

    @JvmField internal var runningMessageSync: MessageSync? = null
    var callback: app.sync.BaseSync.Callback<SyncResult?>? = null

    @JvmField internal val workerExecutor = ThreadUtils.createSingleThreadExecutor("msw-we")
    private val closeExecutor = ThreadUtils.createSingleThreadExecutor("msw-clse")

    /**
     * Filled by MessageSyncManager.sendCommand and cleared by dispose.
     */
    val paramsQueue = LinkedBlockingDeque<SyncEvent>()

    fun dispose() {
        Logger2.verbose("dispose(). runningMessageSync=$runningMessageSync")
        paramsQueue.clear()
        runningMessageSync?.dispose()
        ExecutorUtils.shutdown(workerExecutor)
        ExecutorUtils.shutdown(closeExecutor)
    }

    @Throws(Exception::class)
    fun run() {
        Logger2.devFormat("run($channelUrl). sync count: ${paramsQueue.size}")
        if (paramsQueue.isEmpty()) return

        // A disposed runner has a shut-down executor, so run returns here without doing any work.
        if (!ExecutorUtils.isAlive(workerExecutor)) {
            return
        }
        val ex = workerExecutor
        val params = Ref.ObjectRef<SyncEvent>()
        var syncEx = Ref.ObjectRef<Exception>()
        try {
            // get() blocks the caller until the queue drains (MessageSyncTask's loop, each event's sync by its trigger).
            ExecutorUtils.submit(ex, MessageSyncTask(this, params, syncEx, 0))?.get()
        } catch (e: Exception) {
            // onError is broadcast only when params.element holds an event. In either case the
            // exception is rethrown to the caller, and when submit returns null the ?.get() skips
            // the wait.
            if (params.element != null) {
                syncEx.element = e
                lifeCycleBroadcaster.broadcast {
                    onError()
                }
            }
            throw e
        }
        Logger2.verbose("MessageSyncRunner run($channelUrl) done.")
    }

    override fun toString(): String {
        return "MessageSyncRunner(channelUrl='" + channelUrl + '\''.toString() + ", messageSyncParamsQueue=" + paramsQueue + ", runningMessageSync=" + runningMessageSync + ")"
    }


}
