package event

import app.core.Observable
import java.util.concurrent.CopyOnWriteArrayList

/** Hands each event to every subscribed listener, in the order they subscribed; a listener subscribes once. */
class Broadcaster<T> : Observable<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    override fun putByIdentity(listener: T) {
        if (listeners.none { it === listener }) listeners.add(listener)
    }

    override fun removeByIdentity(listener: T): T? =
        listeners.firstOrNull { it === listener }?.also { listeners.remove(it) }

    fun broadcast(event: T.() -> Unit) = listeners.forEach { it.event() }

    /** Drops every listener. */
    fun dispose() = listeners.clear()
}
