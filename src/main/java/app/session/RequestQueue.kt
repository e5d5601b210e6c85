package app.session

import api.ApiRequest
import app.async.ApiResult
import app.session2.LogoutReason
import com.google.gson.JsonObject
import java.util.concurrent.Future
import net.zalvilix.ResponseCallback
import socket.command.ReceiveCommand
import socket.command.SendCommand
import app.blocking.BlockingRequest
import app.push2.AuthUser as SessionHandle
import exception.ApiException
import protocol.CommandFactory
import sdk.connection.ConnectionStatus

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
    fun sendRequest(request: ApiRequest, requestId: String?): Future<ApiResult<JsonObject>>
    fun sendRequestAsync(request: ApiRequest, requestId: String?, callback: ResponseCallback<JsonObject>?)
    fun sendCommand(lazy: Boolean, command: SendCommand, callback: ResponseCallback<ReceiveCommand>?)
    val connectionState: ConnectionStatus
    fun setCommandFactoryId(factory: CommandFactory)
    fun sendRequestBlocking(request: BlockingRequest): ApiResult<JsonObject>
    /** Logs [userId] in on the socket; [handler] hears the user or the error. */
    fun connect(userId: String, accessToken: String?, cachedUser: SessionHandle?, connectId: String,
                cacheCleaner: (() -> Unit)?, handler: ((SessionHandle?, ApiException?) -> Unit)?)
}
