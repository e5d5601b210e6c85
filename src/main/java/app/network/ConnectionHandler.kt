package app.network

import java.util.concurrent.CopyOnWriteArrayList

/** Hears the chat connection's events for a user. */
interface ConnectionHandler {
    fun onDisconnected(userId: String) {}
    fun onReconnectStarted(userId: String) {}
    fun onReconnectSucceeded() {}
    fun onReconnectFailed(userId: String) {}
}

/** The connection handlers the app added, each told of an event in turn. */
class ConnectionBroadcaster {
    private val handlers = CopyOnWriteArrayList<ConnectionHandler>()

    fun add(handler: ConnectionHandler) = handlers.addIfAbsent(handler)

    fun remove(handler: ConnectionHandler) = handlers.remove(handler)

    fun broadcast(event: ConnectionHandler.() -> Unit) = handlers.forEach(event)
}
