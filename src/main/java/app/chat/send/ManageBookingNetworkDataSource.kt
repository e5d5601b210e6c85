package app.chat.send

import app.async.ExecutorUtils
import app.async.ThreadUtils
import app.data.ChannelManager
import chat.message.BaseMessage
import exception.ApiException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * The message sender's auto-resender: a message whose send failed on the way (no connection, no
 * acknowledgement) is queued by [MessageSendTask], and the queue is resent one message at a time
 * ([AutoResendTask]) while connected: from a connect until the next disconnect. A logout forgets it.
 */
class ManageBookingNetworkDataSource(
    /** Where a registered message is stored as pending again, and its channel is found. */
    val channelManager: ChannelManager,
) {
    /** The messages registered for resending, in the order they failed. */
    val queue = LinkedBlockingQueue<BaseMessage>()

    /** Whether the connection is up, so the queue may be resent at once. */
    val online = AtomicReference(false)

    /** Whether resending runs: set by a connect, cleared by a disconnect or a logout. */
    val isEnabled = AtomicReference(false)

    private val executor = ThreadUtils.createSingleThreadExecutor("ar-resend")

    /** Queues the cache's pending messages registered for resending that are not queued yet. */
    fun loadAutoResendRegisteredMessages() {
        val queued = queue.map { it.requestId }.toSet()
        queue.addAll(channelManager.messageDataSource.loadAllPendingMessages().filter { it.autoResendRegistered && it.requestId !in queued })
    }

    fun clearAll() {
        isEnabled.set(false)
        queue.clear()
    }

    fun onDisconnected() {
        online.set(false)
        isEnabled.set(false)
    }

    fun onConnected() {
        online.set(true)
        isEnabled.set(true)
        processQueue()
    }

    /** Resends the message at the head of the queue; its result resends the next. */
    fun processQueue() {
        ExecutorUtils.safeSubmit(executor, AutoResendTask(this))
    }

    fun resendNext() = processQueue()

    /** How a message's resend ended. */
    sealed class ResendResult {
        data class Succeeded(val message: BaseMessage) : ResendResult()
        /** Failed again on the way: it stays queued for the next connect. */
        data class Recoverable(val message: BaseMessage, val exception: ApiException) : ResendResult()
        data class Failed(val message: BaseMessage?, val exception: ApiException) : ResendResult()
    }
}
