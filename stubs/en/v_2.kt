// Stand-in for OkHttp's client under the short names the chat SDK's API client calls it by
// (`en.v_2`, its builder `v_2.a_2`, the builder's fields and the dispatcher's call lists): the called
// members only, handing on to okhttp3.OkHttpClient, which does the work. The client counts its
// connections in its pool (client.ScopeOwner) from the library's connection events (en.v_2 builds the library's client with them).
package en

import client.ScopeOwner
import connectionpool.RealConnectionPool
import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.OkHttpClient
import java.net.ProxySelector
import java.util.concurrent.TimeUnit

class v_2(builder: a_2) : ScopeOwner(Holder(builder.pool)) {
    /** The library's client built from [builder]'s settings. */
    val client: OkHttpClient = builder.real.apply {
        builder.m?.let { proxySelector(it) }
        builder.y?.let { readTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        builder.z?.let { writeTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        eventListenerFactory { builder.pool.listener() }
    }.build()

    /** The dispatcher's queued and running calls, as the client cancels them. */
    @JvmField
    val i = CallLists(client.dispatcher)

    /** A builder holding this client's settings, sharing its connections and dispatcher. */
    fun c(): a_2 = a_2(client.newBuilder(), builder = this)

    private val settings = builder

    class a_2 internal constructor(internal val real: OkHttpClient.Builder, builder: v_2?) {
        constructor() : this(OkHttpClient.Builder(), null)

        internal val pool: RealConnectionPool = builder?.settings?.pool ?: RealConnectionPool()

        /** The proxy selector. */
        var m: ProxySelector? = builder?.settings?.m

        /** The routes the library learnt; it drops them when the proxy selector changes. */
        var B: Any? = null

        /** The read and the write timeout in milliseconds (null: the library's default). */
        var y: Int? = builder?.settings?.y
        var z: Int? = builder?.settings?.z

        /** Sets the cookie jar. */
        fun a(cookieJar: CookieJar) {
            real.cookieJar(cookieJar)
        }

        /** Sets the name lookup. */
        fun b(dns: Dns) {
            real.dns(dns)
        }
    }

    /** A queued or running asynchronous call, under the name its dispatcher reads it by. */
    class AsyncCall(@JvmField val `this$0`: Call)

    /**
     * The dispatcher's call lists: [b] the queued ones and [c] the running ones (the library tells
     * queued from running, not a running call's kind, so the running synchronous ones are in [c] too
     * and [d] is empty).
     */
    class CallLists(private val dispatcher: Dispatcher) {
        val b: List<AsyncCall> get() = dispatcher.queuedCalls().map { AsyncCall(it) }
        val c: List<AsyncCall> get() = dispatcher.runningCalls().map { AsyncCall(it) }
        val d: List<Call> get() = emptyList()
    }
}
