// Working replacement for the app's own backend (the REST API that ApiClient and the
// repositories call), which cannot be had: the JDK's HTTP server on localhost, answering the
// paths that the app's Retrofit interfaces name and doing the work in memory. Each area of the
// API is one Area subclass in its own file, registered in AREAS below; its state is the backend's.
package backend

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class Backend {
    /** Every area of the API. */
    val areas: List<Area> = listOf(
        AuthArea(),
        UserArea(),
        ConfigArea(),
        ProductLogArea(),
        BookingArea(),
        CouponArea(),
        PaymentArea(),
        PairingArea(),
        FavouritesArea(),
        PlacesArea(),
        MapsArea(),
        RemoteLogArea(),
    )

    private var server: HttpServer? = null
    private var port = 0

    init {
        areas.forEach { it.backend = this }
    }

    inline fun <reified A : Area> area(): A = areas.filterIsInstance<A>().first()

    /**
     * Starts on a local port (the same one again after [stop]; a free one the first time), points
     * the app's base URL setting at it and returns it. What the areas hold outlives a stop.
     */
    @Synchronized
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                executor = Executors.newCachedThreadPool()
                createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
                start()
            }
            port = server!!.address.port
        }
        val url = baseUrl()
        System.getProperty(BASE_URL_PROPERTY).let { if (it != url) replacedBaseUrl = it }
        System.setProperty(BASE_URL_PROPERTY, url)
        // MapsArea answers Fleet Engine's trip resource, so the consumer SDK's address points here too.
        System.setProperty(FLEET_ENGINE_PROPERTY, url)
        // PaymentArea answers the card processor's setup confirmation, so the card sheet's address points here too.
        System.setProperty(CARD_PROCESSOR_PROPERTY, url)
        return url
    }

    /** The base URL setting this backend took over when it started, given back when it stops. */
    private var replacedBaseUrl: String? = null

    fun baseUrl(): String = "http://127.0.0.1:$port/"

    /** Stops serving: calls fail as when the network is down, until [start] again. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
        // Clients made from now on go to the backend that served before this one (Backend.shared),
        // or find no setting if none did.
        if (System.getProperty(BASE_URL_PROPERTY) == baseUrl()) {
            replacedBaseUrl?.let { System.setProperty(BASE_URL_PROPERTY, it) } ?: System.clearProperty(BASE_URL_PROPERTY)
            for (property in listOf(FLEET_ENGINE_PROPERTY, CARD_PROCESSOR_PROPERTY))
                System.getProperty(BASE_URL_PROPERTY)?.let { System.setProperty(property, it) } ?: System.clearProperty(property)
        }
    }

    private fun respond(exchange: HttpExchange) {
        val reply = answer(exchange)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = reply.body?.takeUnless { it.isJsonNull }?.toString()?.toByteArray()
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (bytes == null) -1 else bytes.size.toLong())
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** While set, every call is answered 503, as when the backend is down behind its gateway. */
    @Volatile
    var outage = false

    private fun answer(exchange: HttpExchange): Reply {
        if (outage) return Reply.error(503, "SERVICE_UNAVAILABLE", "Service unavailable")
        val url = (baseUrl().trimEnd('/') + exchange.requestURI.toString()).toHttpUrl()
        val method = exchange.requestMethod
        val path = "/" + url.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = Headers.Builder().apply {
            exchange.requestHeaders.forEach { (k, vs) -> vs.forEach { add(k, it) } }
        }.build()
        val body = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
        for (area in areas) {
            for (route in area.routes) {
                val params = route.match(method, path) ?: continue
                val call = Call(this, method, path, params, url, headers, body, text)
                val reply = synchronized(this) {
                    if (!route.public && call.userId == null) {
                        Reply.error(401, "UNAUTHORISED", "Missing or expired access token")
                    } else {
                        try {
                            route.action(call)
                        } catch (e: Reply.Failure) {
                            e.reply
                        } catch (e: RuntimeException) {
                            Reply.error(400, "BAD_REQUEST", e.message ?: e.javaClass.simpleName)
                        }
                    }
                }
                return reply
            }
        }
        return Reply.error(404, "NOT_FOUND", "No such path: $method $path")
    }

    companion object {
        /** The setting that points the app's API clients at a base URL. */
        const val BASE_URL_PROPERTY = "passengerapp.api.baseUrl"
        const val FLEET_ENGINE_PROPERTY = "passengerapp.fleetEngine.address"
        const val CARD_PROCESSOR_PROPERTY = "passengerapp.cardProcessor.address"

        /**
         * The backend of the running app (the start command's), started on first use; each use
         * points the base URL setting at it again, in case another backend was started meanwhile.
         */
        val shared: Backend get() = sharedInstance.also { it.start() }

        private val sharedInstance: Backend by lazy { Backend() }
    }
}
