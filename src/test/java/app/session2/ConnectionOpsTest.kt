/*
 * Drives the chat connection's ConnectionOps against the ChatServer replacement, one server per
 * test instance. ops() builds an ApiClient, registers a ConnectionHandler that records reconnect
 * and disconnect events, installs a ChatSession as its request queue, and creates ConnectionOps
 * for rider-1 with a chosen token, host and connect timeout. Each test connects with a callback
 * that posts (user, error) to results. It then waits on results, on heard, or on the state through
 * awaitState. tearDown disconnects the shared WebSocketClient and shuts the server down.
 */
package app.session2

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import app.channel.broadcast.WebSocketClient
import app.network.ApiClient
import app.network.ConnectionHandler
import app.network.ConnectivityMonitor
import app.network.RequestQueueEventListener
import app.session.ChatSession
import app.session3.SessionHandler
import app.session3.SessionKeyPrefs
import app.push2.AuthUser
import app.async.ApiResult
import app.stats.StatManager
import app.stats.StatsManager
import app.store.Broadcaster
import chatserver.ChatServer
import connection.state.InitializedState
import connection.state.LoggedInState
import exception.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat connection's state machine, driven by ConnectionOps, against the chat server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionOpsTest {
    /**
     * The server starts when the test instance is built, so every test gets a new one with empty
     * users, sockets and sessions.
     */
    private val server = ChatServer().start()
    /**
     * The one socket client handed to ConnectionOps is kept here so that tearDown can disconnect
     * it.
     */
    private val socket = WebSocketClient()
    /**
     * Every poll on this queue has a timeout, so a callback that never fires surfaces as a null
     * and fails on !! rather than blocking.
     */
    private val results = LinkedBlockingQueue<Pair<AuthUser?, ApiException?>>()

    /**
     * Holds "reconnecting <id>" and "disconnected <id>" in the order the handler is told. Tests
     * poll it in that order.
     */
    private val heard = LinkedBlockingQueue<String>()

    /**
     * Each call makes a fresh ApiClient and session, and only the host and timeout are varied by
     * the tests.
     */
    private fun ops(token: String, host: String = server.wsUrl, connectTimeout: Long = 10_000L): ConnectionOps {
        val context = RuntimeEnvironment.getApplication()
        val monitor = ConnectivityMonitor(context.getSystemService(ConnectivityManager::class.java))
        val api = ApiClient(context, "app-1", "1.0", false, false, monitor, true, SdkInfo(AppInfo.CHAT, Platform.ANDROID, "1.0.7"), Broadcaster())
        api.connectionBroadcaster.add(object : ConnectionHandler {
            override fun onReconnectStarted(userId: String) { heard.add("reconnecting $userId") }
            override fun onDisconnected(userId: String) { heard.add("disconnected $userId") }
        })
        // The session's request queue, through whose dispatcher the states tell the SDK's listeners.
        api.requestQueue = ChatSession(api, null, null, StatManager(api) { ApiResult.Success(Unit) },
            object : RequestQueueEventListener { override fun onCommandReceived(command: app.command.Command) {} },
            SessionHandler(null, SessionKeyPrefs(context), "rider-1"))
        // The first host is the one the tests vary; the second URL is fixed.
        return ConnectionOps(api, ConnectionHosts(host, "wss://ws-app-1"), socket, StatsManager(StatManager(api) { ApiResult.Success(Unit) }), "rider-1", token,
            connectTimeout = connectTimeout)
    }

    @After
    fun tearDown() {
        socket.disconnect()
        server.shutdown()
    }

    /**
     * Polls every 20 ms for up to 20 seconds, then asserts with the current state in the message.
     * A late transition passes, and a stuck one reports where it stopped.
     */
    private fun awaitState(ops: ConnectionOps, type: Class<*>) {
        val end = System.currentTimeMillis() + 20_000
        while (!type.isInstance(ops.currentState()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("state ${ops.currentState()}", type.isInstance(ops.currentState()))
    }

    @Test
    fun connectsLogsInAndDisconnects() {
        server.addUser("rider-1", "Rider", "token-1")
        val ops = ops("token-1")
        ops.connect("connect-1") { user, e -> results.add(user to e) }
        val (user, error) = results.poll(5, TimeUnit.SECONDS)!!
        assertNull(error)
        assertEquals("rider-1", user!!.userId)
        assertTrue(ops.currentState() is LoggedInState)
        // server.sockets is keyed by user id, so this shows the server holds rider-1's live
        // socket.
        assertTrue(server.sockets.containsKey("rider-1"))
        // The login's settings are the SDK's: the server's cap on a super group's unread count.
        assertEquals(100, ops.context.appInfo?.maxUnreadCountOnSuperGroup)

        val done = LinkedBlockingQueue<Unit>()
        ops.disconnect(LogoutReason.NORMAL) { done.add(Unit) }
        done.poll(5, TimeUnit.SECONDS)!!
        // The disconnect callback may arrive before the state settles, so the return to
        // InitializedState is awaited.
        awaitState(ops, InitializedState::class.java)
    }

    @Test
    fun aRefusedLoginAnswersTheErrorAndLogsOut() {
        server.addUser("rider-1", "Rider", "token-1")
        // "stolen" does not match the registered token-1, so the login is refused. The callback
        // gets no user, and the ops fall back to InitializedState.
        val ops = ops("stolen")
        ops.connect("connect-1") { user, e -> results.add(user to e) }
        val (user, error) = results.poll(5, TimeUnit.SECONDS)!!
        assertNull(user)
        assertEquals(400302, error!!.code)
        awaitState(ops, InitializedState::class.java)
    }

    @Test
    fun aLoginTheServerNeverAnswersTimesOut() {
        // A plain socket on an ephemeral loopback port listens but never speaks WebSocket. With a
        // 300 ms connect timeout, the 5-second poll leaves ample margin, and use() closes the
        // socket afterwards.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            val ops = ops("token-1", "ws://127.0.0.1:${silent.localPort}", connectTimeout = 300)
            ops.connect("connect-1") { user, e -> results.add(user to e) }
            val (user, error) = results.poll(5, TimeUnit.SECONDS)!!
            assertNull(user)
            assertEquals(800190, error!!.code)
        }
    }

    @Test
    fun aDroppedSocketReconnectsWithTheSessionKey() {
        server.addUser("rider-1", "Rider", "token-1")
        val ops = ops("token-1")
        ops.connect("connect-1") { user, e -> results.add(user to e) }
        results.poll(5, TimeUnit.SECONDS)!!
        val first = server.sockets["rider-1"]!!

        // The server closes the socket with code 1001. The handler must report a reconnect, the
        // state must return to LoggedInState, and rider-1's socket must be a different object.
        first.close(1001)
        assertEquals("reconnecting rider-1", heard.poll(5, TimeUnit.SECONDS))
        awaitState(ops, LoggedInState::class.java)
        val end = System.currentTimeMillis() + 20_000
        while (server.sockets["rider-1"].let { it == null || it === first } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(server.sockets["rider-1"] !== first && server.sockets["rider-1"] != null)
        assertEquals(2, server.sessions.size)
    }

    /** A server that stops answering pings is noticed: the ping whose pong does not come drops the socket, and the connection logs in again. */
    @Test
    fun aMissingPongDropsTheSocketAndReconnects() {
        server.addUser("rider-1", "Rider", "token-1")
        // Pings are sent every second, so the 3.5-second quiet window spans several answered
        // pings. The empty queue then shows that answered pings trigger no reconnect.
        server.pingInterval = 1
        // Two seconds for a pong, so a slow machine's late pong is not taken for a missing one; the
        // quiet window still outlasts the first ping's wait.
        server.pongTimeout = 2
        val ops = ops("token-1")
        ops.connect("connect-1") { user, e -> results.add(user to e) }
        results.poll(5, TimeUnit.SECONDS)!!
        Thread.sleep(3_500)
        assertTrue(heard.isEmpty())

        // From here, the next ping goes unanswered past its two-second wait. The reconnect must
        // then be reported within 10 seconds.
        server.answerPings = false
        assertEquals("reconnecting rider-1", heard.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun aReconnectWithAnUnknownSessionKeyLogsOut() {
        server.addUser("rider-1", "Rider", "token-1")
        val ops = ops("token-1")
        ops.connect("connect-1") { user, e -> results.add(user to e) }
        results.poll(5, TimeUnit.SECONDS)!!

        // Clearing sessions makes the server forget the session key before the socket drops. The
        // reconnect that follows is refused, the handler hears "reconnecting" then "disconnected",
        // and the state falls back to InitializedState.
        server.sessions.clear()
        server.sockets["rider-1"]!!.close(1001)
        assertEquals("reconnecting rider-1", heard.poll(5, TimeUnit.SECONDS))
        assertEquals("disconnected rider-1", heard.poll(20, TimeUnit.SECONDS))
        awaitState(ops, InitializedState::class.java)
    }
}
