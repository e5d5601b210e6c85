/*
 * Reacts to a pong timeout on the client's current socket by wrapping the cause in a
 * PingPongTimeoutException and scheduling a PongTimeoutTask on the client's executor. The socket
 * ID comes from looking up socketKey in socketIds. If the key is null or has no entry, the timeout
 * is only logged and no task is scheduled.
 */
package app.channel.broadcast

import exception.ApiException
import exception.PingPongTimeoutException
import app.logging2.Logger2
import kotlin.jvm.functions.Function1

class PongTimeoutHandler(
    private val client: WebSocketClient,
) : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        val socketId = this.client.socketKey?.let(this.client.socketIds::get)
        if (socketId == null) {
            Logger2.log(
                "onPongTimedOut(webSocket: ${this.client.socketKey}). Cannot find the webSocket ID."
            )
            return
        }
        // Reconnect is requested only when the closing flag is unset, so a timeout that arrives
        // during a close hands the task false.
        val shouldAttemptReconnect = this.client.closing.get().not()
        val message = "Server is unreachable because pong timed out by $e"
        val fallbackMessage = "Pong timed out. $message"
        val error = PingPongTimeoutException(
            code = 800120,
            message = fallbackMessage,
            throwable = e,
        )
        this.client.executor.execute(
            PongTimeoutTask(
                client = this.client,
                socketId = socketId,
                doReconnect = shouldAttemptReconnect,
                payloadObserver = null,
                error = error,
            )
        )
    }
}
