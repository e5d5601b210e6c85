// Stand-in: OkHttp's connection pool and its connections under the short names the chat SDK's
// connection cleanup reads (the library keeps them private). The pool learns each connection and
// the calls on it from the library's call events; closing a connection's socket takes it out of
// the library's pool too, which drops a closed connection before reuse.
package connectionpool

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue

class RealConnectionPool {
    @JvmField
    val connections = ConcurrentLinkedQueue<RealConnection>()

    /** Told when the pool has no connections left. */
    @JvmField
    var listener: Listener = Listener { }

    fun interface Listener {
        fun onEmpty()
    }

    /** A call's listener that counts each connection the call takes and gives back in this pool. */
    fun listener(): EventListener = object : EventListener() {
        override fun connectionAcquired(call: Call, connection: Connection) {
            val real = synchronized(connections) {
                connections.firstOrNull { it.connection === connection }
                    ?: RealConnection(connection).also { connections.add(it) }
            }
            synchronized(real) { real.pending.add(call) }
        }

        override fun connectionReleased(call: Call, connection: Connection) {
            connections.firstOrNull { it.connection === connection }?.let { synchronized(it) { it.pending.remove(call) } }
        }
    }
}

/** One pooled connection: [pending] the calls that use it, [socket] its socket. */
class RealConnection(internal val connection: Connection) {
    @JvmField
    val pending: MutableList<Call> = ArrayList()

    @JvmField
    var noNewExchanges = false

    @JvmField
    val socket: Socket? = connection.socket()
}
