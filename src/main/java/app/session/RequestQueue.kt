package app.session

import app.session2.LogoutReason
import net.zalvilix.ResponseCallback
import socket.command.ReceiveCommand
import socket.command.SendCommand

/**
 * The chat SDK's way to the server: commands on the socket, requests to the API, and the
 * connection's lifecycle (connect, pause, resume, reconnect, disconnect).
 */
interface RequestQueue {
    val sessionId: String?
    val isConnected: Boolean

    fun pauseConnection()
    fun resumeConnection()
    fun reconnect()
    fun scheduleBackgroundDisconnect()
    fun disconnect(reason: LogoutReason, callback: () -> Unit)
    fun isPendingRequest(requestId: String): Boolean
    fun sendCommand(lazy: Boolean, command: SendCommand, callback: ResponseCallback<ReceiveCommand>?)
}
