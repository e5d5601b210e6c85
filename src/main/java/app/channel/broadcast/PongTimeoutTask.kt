package app.channel.broadcast

import exception.ApiException

/**
 * Drops the socket whose pong did not come and tells the listeners (and [payloadObserver]) that it
 * failed; doReconnect false marks a socket that was being closed anyway.
 */
class PongTimeoutTask(
    private val client: WebSocketClient,
    private val socketId: String,
    private val doReconnect: Boolean,
    private val payloadObserver: ConnectionListener?,
    private val error: ApiException,
) : Runnable {
    override fun run() {
        val reason = client.failureReason(socketId)
        client.close(socketId)?.cancel() ?: return
        payloadObserver?.command(socketId, !doReconnect, reason, error)
        client.tell { it.command(socketId, !doReconnect, reason, error) }
    }
}
