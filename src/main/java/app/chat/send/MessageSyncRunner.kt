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

/**
 * Runs one channel's queued SyncEvents one at a time on its own single-thread executor.
 */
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

        // After dispose the executor is shut down, so run returns without taking events.
        if (!ExecutorUtils.isAlive(workerExecutor)) {
            return
        }
        val ex = workerExecutor
        val params = arrayOfNulls<SyncEvent>(1)
        var syncEx = Ref.ObjectRef<Exception>()
        try {
            // get() blocks the caller until the queue drains. Failures inside the loop are stored
            // in syncEx and not rethrown, so the outer catch sees only submit or get failures.
            ExecutorUtils.submit(ex) {
                try {
                    while (!paramsQueue.isEmpty()) {
                        params[0] = paramsQueue.take()
                        // Only one MessageSync is held at a time. The previous one is disposed
                        // before the next starts.
                        runningMessageSync?.dispose()

                        runningMessageSync = MessageSync.of(context, channelManager, params[0]!!)
                        @Suppress("UNCHECKED_CAST")
                        runningMessageSync?.start(callback as app.sync.BaseSync.Callback<SyncResult>)
                    }
                } catch (e: Exception) {
                    syncEx.element = e
                }
            }?.get()
        } catch (e: Exception) {
            // onError is broadcast only if an event had already been taken from the queue.
            if (params[0] != null) {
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
        val s = "MessageSyncRunner(channelUrl='" + channelUrl + '\''.toString() + ", messageSyncParamsQueue=" + paramsQueue + ", runningMessageSync=" + runningMessageSync + ")"
        return s
    }


}
