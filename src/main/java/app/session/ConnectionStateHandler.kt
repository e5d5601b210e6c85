package app.session

import app.commands.ExternalDisconnectCommand
import app.network.ConnectionHandler
import commandtypes.ReconnectedCommand
import sdk.connection.SendbirdContext
import sdk.connection.core

/**
 * Hands the connection's events (its broadcaster's) on to the SDK's own listeners as commands on
 * the core's event dispatcher: the connection manager and the collections.
 */
internal class ConnectionStateHandler(private val context: SendbirdContext) : ConnectionHandler {
    override fun onDisconnected(userId: String) = context.core.eventDispatcher.dispatch2(ExternalDisconnectCommand)

    override fun onReconnectSucceeded() = context.core.eventDispatcher.dispatch2(ReconnectedCommand())
}
