package net.zalvilix

import app.async.AckTimer
import app.channel.broadcast.ConnectionEventForwarder
import app.channel.broadcast.PongTimeoutHandler
import app.network.ApiClient
import app.logging2.LogCategory
import app.logging2.Logger2
import java.util.concurrent.atomic.AtomicBoolean

internal class Pinger(
    val context: ApiClient,
    val pingInterval: Int,
    val pongTimeout: Int,
    val scheduler: ConnectionEventForwarder,
    val listener: PongTimeoutHandler
) {

    var pingTimer: AckTimer? = null
    var pongTimer: AckTimer? = null
    var lastPingTime: Long = 0
    /**
     * Starts true, paused starts false.
     */
    val running = AtomicBoolean(true)
    val paused = AtomicBoolean(false)

    /**
     * Synchronized so cancelling and clearing pongTimer cannot interleave with another
     * synchronized access to it.
     */
    @Synchronized
    fun stopPongTimer() {
        Logger2.debugWithTag(
            LogCategory.PINGER,
            "++ stopPongTimer() pongTimer: $pongTimer"
        )
        // Cancels with interruption; a null timer makes this a no-op.
        pongTimer?.cancel(true)
        pongTimer = null
    }

}
