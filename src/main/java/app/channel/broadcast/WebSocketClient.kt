package app.channel.broadcast

import app.async.NamedThreadFactory
import app.logging2.Logger2
import app.session.FailureReason
import common.Either
import exception.ApiException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import socket.command.SendCommand
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat socket, on OkHttp's WebSocket. One socket is open at a time; a command goes out as its
 * four-letter type followed by its JSON payload. The subscribed listeners hear, in order on the
 * client's executor, when a socket opens (onResponse), brings a line (onMessage), fails (command)
 * or is closed by the server (onError with the close code). A socket that this client closed
 * itself reports nothing more.
 */
class WebSocketClient(private val httpClient: OkHttpClient = OkHttpClient()) : ConnectionManager {
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("wsc"))

    /** True while this client closes its socket on purpose. */
    val closing = AtomicBoolean(false)

    /** Key of the current socket. */
    @Volatile
    var socketKey: String? = null

    /** Ids of the sockets not yet closed, by key. */
    val socketIds = ConcurrentHashMap<String, String>()
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private val opened = ConcurrentHashMap.newKeySet<String>()
    private val listeners = CopyOnWriteArrayList<ConnectionListener>()

    override fun putByIdentity(listener: ConnectionListener) {
        if (listeners.none { it === listener }) listeners.add(listener)
    }

    override fun removeByIdentity(listener: ConnectionListener): Any? =
        listeners.firstOrNull { it === listener }?.also { listeners.remove(it) }

    /**
     * Opens a socket to [uri], logging in with a user id and access token (Token) or with a session
     * key (Timestamp), after closing the current one. Returns the new socket's id.
     */
    override fun request(params: Either<Pair<String, String>, String>, uri: String): String {
        disconnect()
        closing.set(false)
        val url = try {
            // OkHttp takes a socket's ws and wss urls in their http and https form.
            uri.replaceFirst(Regex("^ws", RegexOption.IGNORE_CASE), "http").toHttpUrl().newBuilder().apply {
                when (params) {
                    is Either.Token -> addQueryParameter("user_id", params.value.first)
                        .addQueryParameter("access_token", params.value.second)
                    is Either.Timestamp -> addQueryParameter("key", params.value)
                }
            }.build()
        } catch (e: IllegalArgumentException) {
            throw ApiException("Invalid socket url: $uri", 800110, e)
        }
        val id = UUID.randomUUID().toString()
        socketKey = id
        socketIds[id] = id
        Logger2.debug("WebSocketClient connect($id): ${url.host}:${url.port}")
        sockets[id] = httpClient.newWebSocket(Request.Builder().url(url).build(), Listener(id))
        return id
    }

    /** Sends a command on the open socket. */
    override fun connect(command: SendCommand) {
        val socket = socketKey?.let { sockets[it] }
            ?: throw ApiException("Connection must be made before you send a command.", 800200)
        val line = command.commandType.name + command.toPayload()
        if (!socket.send(line)) {
            throw ApiException("Failed to send ${command.commandType}: the socket is closing.", 800200)
        }
    }

    fun handleCommand(command: SendCommand) = connect(command)

    /** Closes the current socket; its listeners hear nothing more from it. */
    override fun disconnect() {
        val key = socketKey ?: return
        closing.set(true)
        socketKey = null
        close(key)?.close(1000, "disconnect")
    }

    /** Drops the current socket at once, without a closing handshake. */
    override fun reset() {
        val key = socketKey ?: return
        socketKey = null
        close(key)?.cancel()
    }

    /** Forgets the socket [id] and returns it, or null when it was closed already. */
    fun close(id: String): WebSocket? {
        socketIds.remove(id)
        opened.remove(id)
        if (socketKey == id) socketKey = null
        return sockets.remove(id)
    }

    fun failureReason(id: String) =
        if (opened.contains(id)) FailureReason.SUCCEEDED_WITH_DEFAULT_DNS else FailureReason.FAILED_AFTER_DEFAULT_DNS

    fun tell(event: (ConnectionListener) -> Unit) {
        executor.execute { listeners.forEach(event) }
    }

    private inner class Listener(private val id: String) : WebSocketListener() {
        private fun current() = sockets.containsKey(id)

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!current()) return
            opened.add(id)
            tell { it.onResponse(id, FailureReason.SUCCEEDED_WITH_DEFAULT_DNS) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (current()) tell(BroadcastStringAction(id, text))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(if (code == 1005) 1000 else code, null)
            if (!current()) return
            close(id)
            val e = ApiException("The server closed the socket ($code $reason).", 800200)
            tell { it.onError(id, false, e, code) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (!current()) return
            val reason = failureReason(id)
            close(id)
            val e = ApiException("Socket failed: ${t.message}", 800120, t)
            tell(BroadcastMessageAction(id, false, reason, e))
        }
    }
}
