package app.channel.broadcast

import kotlin.Pair
import common.Either
import app.core.Observable
import exception.ApiException
import socket.command.SendCommand

/**
 * Observers of type ConnectionListener receive the callbacks; connect and request report failures
 * by throwing ApiException, while disconnect and reset declare none.
 */
interface ConnectionManager : Observable<ConnectionListener> {
    /** Attempts to connect. */
    @Throws(ApiException::class)
    fun connect(command: SendCommand)

    /** Disconnects from the server. */
    fun disconnect()

    /** Request connection to the server. */
    @Throws(ApiException::class)
    fun request(params: Either<Pair<String, String>, String>, uri: String): String

    /** Reset connection. */
    fun reset()

    /** Connection state. */
    enum class ConnectionState {
        IDLE, CLOSED, CONNECTING, CONNECTED
    }
}
