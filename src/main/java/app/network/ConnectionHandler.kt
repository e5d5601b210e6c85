package app.network

import java.util.concurrent.ConcurrentHashMap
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

    private val keyed = ConcurrentHashMap<String, ConnectionHandler>()

    /** Adds [handler] under [key], in place of the one added under it before. */
    fun add(key: String, handler: ConnectionHandler) {
        keyed.put(key, handler)?.let { handlers.remove(it) }
        add(handler)
    }

    /** Removes the handler added under [key]. */
    fun remove(key: String) {
        keyed.remove(key)?.let { handlers.remove(it) }
    }

    fun broadcast(event: ConnectionHandler.() -> Unit) = handlers.forEach(event)

    /** Drops every handler. */
    fun dispose() {
        keyed.clear()
        handlers.clear()
    }
}
