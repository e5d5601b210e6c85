/*
 * Defines the event contract for a connection state machine: each state object receives commands
 * (connect, reconnect, disconnect), lifecycle hooks, and network, socket, login and session
 * events, each passed the connection it acts on. Every method except stateName and disconnect has
 * a default body. That default only writes a verbose log line tagged with stateName(), so a state
 * overrides just the events it reacts to and silently ignores the rest. Lifecycle hooks get a
 * ConnectionOps, while commands and events get a ConnectionContext.
 */
package connection.state

import app.logging2.Logger2 as Logger
import app.push2.AuthUser as SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import exception.ApiException
import socket.command.LoginCommand

internal sealed interface ConnectionState {
    fun stateName(): String

    /**
     * The default never invokes handler, so a caller of connect on a state that does not override
     * it gets no callback.
     */
    fun connect(connection: ConnectionContext, handler: (SessionHandle?, ApiException?) -> Unit) {
        Logger.verbose("[${stateName()}] connect()")
    }

    fun reconnect(connection: ConnectionContext) {
        Logger.verbose("[${stateName()}] reconnect(fromPublic: false)")
    }

    /**
     * Has no default, so every state must decide how to tear down and when to run completion.
     */
    fun disconnect(connection: ConnectionContext, reason: LogoutReason, completion: () -> Unit)

    fun onCreate(connection: ConnectionOps) { Logger.verbose("[${stateName()}] onCreate()") }
    fun onDestroy(connection: ConnectionOps) { Logger.verbose("[${stateName()}] onDestroy()") }
    fun onStateDispatched(connection: ConnectionOps) { Logger.verbose("[${stateName()}] onStateDispatched()") }

    fun onEnterBackground(connection: ConnectionContext) { Logger.verbose("[${stateName()}] onEnterBackground()") }
    fun onEnterForeground(connection: ConnectionContext) { Logger.verbose("[${stateName()}] onEnterForeground()") }

    fun onNetworkConnected(connection: ConnectionContext, isActive: Boolean) {
        Logger.verbose("[${stateName()}] onNetworkConnected(isActive: $isActive)")
    }

    fun onNetworkDisconnected(connection: ConnectionContext) { Logger.verbose("[${stateName()}] onNetworkDisconnected()") }
    fun onWebSocketOpened(connection: ConnectionContext, reason: FailureReason) {
        Logger.verbose("[${stateName()}] onWebSocketOpened()")
    }

    fun onWebSocketClosed(connection: ConnectionContext, code: Int) { Logger.verbose("[${stateName()}] onWebSocketClosed(code: $code)") }
    fun onWebSocketFailed(connection: ConnectionContext, reason: FailureReason, e: ApiException) { Logger.verbose("[${stateName()}] onWebSocketFailed(e: $e)") }
    fun onLogiReceived(connection: ConnectionContext, command: LoginCommand) { Logger.verbose("[${stateName()}] onLogiReceived(): $command") }
    fun onSessionRefreshed(connection: ConnectionContext) { Logger.verbose("[${stateName()}] onSessionRefreshed()") }
    fun onSessionError(connection: ConnectionContext, e: ApiException) { Logger.verbose("[${stateName()}] onSessionError(e: $e)") }
    fun onStateTimedOut(connection: ConnectionContext) { Logger.verbose("[${stateName()}] onStateTimedOut()") }
}
