package app.session

import android.net.ConnectivityManager
import app.async.ApiResult
import app.chat2.SendbirdSdk
import app.network.ApiClient
import app.network.ConnectivityMonitor
import app.network.RequestQueueEventListener
import app.push2.AuthUser
import app.session2.LogoutReason
import app.session3.SessionHandler
import app.session3.SessionKeyPrefs
import app.stats.StatManager
import app.store.Broadcaster
import chat.send.ReadCommand
import net.zalvilix.ResponseCallback
import socket.command.ReceiveCommand
import eltaria.GetChannelRequest
import exception.ApiException
import org.junit.After
import app.chat.delegate.SendbirdDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.connection.ConnectionStatus
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat SDK's session (its request queue) against the chat server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSessionTest {
    private val servers = ChatServers()
    private val chat = servers.chat
    private val context = RuntimeEnvironment.getApplication()
    private val client = ApiClient(
        context, "app-1", "1.0", false, false,
        ConnectivityMonitor(context.getSystemService(ConnectivityManager::class.java)), true,
        SdkInfo(AppInfo.CHAT, Platform.ANDROID, "1.0.7"), Broadcaster()
    )
    private val heard = LinkedBlockingQueue<String>()
    private lateinit var session: ChatSession

    private fun openSession(): ChatSession {
        servers.pointHosts()
        // The SDK's set-up, done here: its context and its session.
        SendbirdSdk.context = client
        val listener = object : RequestQueueEventListener {
            override fun onCommandReceived(command: app.command.Command) { heard.add(command.javaClass.simpleName) }
        }
        session = ChatSession(client, null, null, StatManager(client) { ApiResult.Success(Unit) }, listener,
            SessionHandler(null, SessionKeyPrefs(context), "rider-1"))
        client.requestQueue = session
        return session
    }

    @After
    fun tearDown() {
        if (::session.isInitialized) session.disconnect(LogoutReason.NORMAL) {}
        servers.stop()
    }

    @Test
    fun connectsReadsTheRideChannelAndDisconnects() {
        chat.addUser("driver-1", "Driver", null)
        chat.createChannel("ride-1", "group", "rider-1", "driver-1")
        val (session, user) = connectedSession()
        assertEquals("rider-1", user.userId)
        assertEquals(ConnectionStatus.OPEN, session.connectionState)
        assertTrue(heard.contains("LogiEventSessionCommand"))

        // The login's session key goes with the request: the channel comes back with both members.
        val read = session.sendRequest(GetChannelRequest("ride-1", false, true, false), "get-1").get(20, TimeUnit.SECONDS)
        val members = (read as ApiResult.Success).value.getAsJsonArray("members").map { it.asJsonObject["user_id"].asString }
        assertEquals(setOf("driver-1", "rider-1"), members.toSet())

        val done = LinkedBlockingQueue<Unit>()
        session.disconnect(LogoutReason.NORMAL) { done.add(Unit) }
        done.poll(20, TimeUnit.SECONDS)!!
        val end = System.currentTimeMillis() + 20_000
        while (session.connectionState != ConnectionStatus.CLOSED && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(ConnectionStatus.CLOSED, session.connectionState)
        // The logout's command reached the session: its key is gone, so a next login takes the access token again.
        assertNull(session.sessionKeyManager.url)
    }

    /** Set up for another chat application, the app's chat set-up closes the SDK's set-up of the one before: its cache database and its executors, whose waiting workers end, and the typing expiry a member's typing started. */
    @Test
    fun anotherChatApplicationClosesTheSetUpBefore() {
        val syncWorkersBefore = Thread.getAllStackTraces().keys.filter { it.name.startsWith("msm-mse") }.toSet()
        val typingBefore = Thread.getAllStackTraces().keys.filter { it.name.startsWith("cm-typing") }.toSet()
        servers.pointHosts()
        chat.addUser("rider-1", "Rider", "token-1")
        chat.addUser("driver-1", "Driver", null)
        chat.createChannel("ride-1", "group", "rider-1", "driver-1")
        val delegate = SendbirdDelegate(context)
        delegate.init("app-1")
        runBlocking { delegate.connect("rider-1", "token-1") }
        val before = SendbirdSdk.main(true)
        // The first connect, not only a reconnect, has started the cache's jobs before it answered: the cache's messages are loaded.
        assertTrue(before.getChannelManager().cacheLoaded.get())
        val database = delegate.channelManager!!.channelCache.session
        assertTrue(database.isOpen)
        // The message sync's workers, waiting for channels to sync.
        val workers = Thread.getAllStackTraces().keys.filter { it.name.startsWith("msm-mse") && it !in syncWorkersBefore }
        assertTrue(workers.isNotEmpty())
        chat.channelCommand("TPST", com.google.gson.JsonObject().apply { addProperty("channel_url", "ride-1") }, "driver-1")
        val typingExpiry = com.belronex.passengerapp.presentation.screens.login.waitFor { Thread.getAllStackTraces().keys.firstOrNull { it.name.startsWith("cm-typing") && it !in typingBefore } }

        delegate.init("app-2")
        assertFalse(database.isOpen)
        assertTrue(before.getChannelManager().mainExecutor.isShutdown)
        workers.forEach { it.join(10_000) }
        assertTrue(workers.none(Thread::isAlive))
        typingExpiry!!.join(10_000)
        assertFalse(typingExpiry.isAlive)
        runBlocking { delegate.connect("rider-1", "token-1") }
        assertNotSame(before, SendbirdSdk.main(true))
        assertTrue(delegate.channelManager!!.channelCache.session.isOpen)
    }

    /** The network goes away and comes back: the session's connection closes with it and logs in again. */
    @Test
    fun aConnectionLostWithTheNetworkComesBackWithIt() {
        connectedSession()
        val socket = chat.sockets["rider-1"]!!
        client.networkMonitor.updateConnection(false)
        val end = System.currentTimeMillis() + 20_000
        while (chat.sockets.containsKey("rider-1") && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(chat.sockets.containsKey("rider-1"))

        client.networkMonitor.updateConnection(true)
        while (chat.sockets["rider-1"].let { it == null || it === socket } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertNotSame(socket, chat.sockets["rider-1"]!!)
    }

    /** A session of rider-1 logged in at the chat server replacement, and the user it logged in. */
    private fun connectedSession(): Pair<ChatSession, AuthUser> {
        chat.addUser("rider-1", "Rider", "token-1")
        val session = openSession()
        val results = LinkedBlockingQueue<Pair<AuthUser?, ApiException?>>()
        session.connect("rider-1", "token-1", null, "connect-1", null) { user, e -> results.add(user to e) }
        val (user, error) = results.poll(20, TimeUnit.SECONDS)!!
        assertNull(error)
        return session to user!!
    }

    @Test
    fun aCommandIsAnsweredByItsAckAndAnErrorFailsIt() {
        chat.createChannel("ride-1", "group", "rider-1")
        val (session, _) = connectedSession()
        val answers = LinkedBlockingQueue<ApiResult<ReceiveCommand>>()
        val callback = ResponseCallback<ReceiveCommand> { answers.add(it) }

        val read = ReadCommand("ride-1")
        session.sendCommand(true, read, callback)
        val ack = answers.poll(20, TimeUnit.SECONDS) as ApiResult.Success
        assertEquals(read.requestId, ack.value.requestId)
        assertTrue(chat.channels.getValue("ride-1").readAt.containsKey("rider-1"))

        // The server answers a channel it does not hold with EROR under the same request id.
        session.sendCommand(true, ReadCommand("ride-2"), callback)
        assertTrue(answers.poll(20, TimeUnit.SECONDS) is ApiResult.Failure)
    }
}
