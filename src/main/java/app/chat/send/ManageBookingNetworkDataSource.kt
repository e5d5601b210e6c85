package app.chat.send

import app.data.ChannelManager
import chat.message.BaseMessage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The message sender's auto-resender: it loads the messages registered for resending, resends them
 * once connected, and stops or forgets them on disconnect and logout. The channel manager builds
 * its sender without one, so nothing is resent on its own.
 */
interface ManageBookingNetworkDataSource {
    /** The messages registered for resending, in the order they failed. */
    val queue: LinkedBlockingQueue<BaseMessage>

    /** Where a registered message is stored as pending again. */
    val channelManager: ChannelManager

    /** Whether the connection is up, so the queue may be resent at once. */
    val online: AtomicBoolean

    fun loadAutoResendRegisteredMessages()
    fun clearAll()
    fun onDisconnected()
    fun onConnected()

    /** Resends the queued messages one by one. */
    fun processQueue()
}
