/*
 * Sends a PingCommand through the scheduler on a repeating timer once start is called. After each
 * ping that is sent, it arms a one-shot pong timer, which reports an ApiException to the listener
 * unless stopPongTimer cancels it within pongTimeout seconds. The running and paused flags gate
 * each ping, and stop clears running and cancels both timers. Timer fields are changed under this
 * object's monitor.
 */
package net.zalvilix

import app.async.AckTimer
import app.channel.broadcast.ConnectionEventForwarder
import app.channel.broadcast.PongTimeoutHandler
import app.network.ApiClient
import app.logging2.LogCategory
import app.logging2.Logger2
import exception.ApiException
import socket.command.PingCommand
import java.util.concurrent.atomic.AtomicBoolean

internal class Pinger(
    val context: ApiClient,
    val pingInterval: Int,
    val pongTimeout: Int,
    val scheduler: ConnectionEventForwarder,
    val listener: PongTimeoutHandler
) {

    var pingTimer: AckTimer? = null
    /**
     * Non-null while a pong is awaited; at most one is active.
     */
    var pongTimer: AckTimer? = null
    var lastPingTime: Long = 0
    /**
     * Set false by stop, and no method here sets it true again.
     */
    val running = AtomicBoolean(true)
    val paused = AtomicBoolean(false)

    @Synchronized
    fun stopPongTimer() {
        Logger2.debugWithTag(
            LogCategory.PINGER,
            "++ stopPongTimer() pongTimer: $pongTimer"
        )
        pongTimer?.cancel(true)
        pongTimer = null
    }

    /** Pings every [pingInterval] seconds until stopped; a ping whose pong does not come within [pongTimeout] seconds tells [listener]. */
    @Synchronized
    fun start() {
        Logger2.debugWithTag(LogCategory.PINGER, "++ start() pingInterval: $pingInterval, pongTimeout: $pongTimeout")
        // Converts seconds to milliseconds, e.g. pingInterval 30 gives 30000, which is passed as
        // both timing arguments.
        val interval = pingInterval * 1000L
        pingTimer = AckTimer("pinger-ping", interval, interval, true, Runnable { ping() }, null).also { it.start() }
    }

    private fun ping() {
        if (!running.get() || paused.get()) return
        lastPingTime = System.currentTimeMillis()
        // With no socket open there is nothing to check; the connection's own failure reconnects.
        try {
            scheduler.invoke(PingCommand(true))
        } catch (e: ApiException) {
            // No pong timer is armed when the ping could not be sent.
            return
        }
        synchronized(this) {
            // An existing pong wait is not restarted, so the timeout counts from the earliest
            // unanswered ping.
            if (pongTimer == null) {
                pongTimer = AckTimer("pinger-pong", pongTimeout * 1000L, 0L, false,
                    Runnable { listener.invoke(ApiException("No pong within $pongTimeout s.", 800120)) }, null).also { it.start() }
            }
        }
    }

    /** Stops pinging and waiting for a pong. */
    @Synchronized
    fun stop() {
        running.set(false)
        pingTimer?.cancel(true)
        pingTimer = null
        // Calling this synchronized method is fine here because Java monitors are reentrant.
        stopPongTimer()
    }

}
