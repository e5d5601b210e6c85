/*
 * Tests ApiClientImpl, the chat REST client, against an in-process ChatServer that ChatApi serves
 * over HTTP. Requests are SDK request objects, sent with a session key from chat.login and
 * answered as JsonObjects, with failures thrown as exceptions that carry codes.
 * SendbirdSdk.context supplies the current user, and the client refuses to send without it. That
 * context and PrefKeys.preferences are static, so tearDown clears both and stops the API server
 * after every test. Other tests reach into the client's connection pool, or use a MockWebServer
 * that never answers, to check eviction and cancellation.
 */
package net.zalvilix

import android.content.Context
import android.net.ConnectivityManager
import app.chat2.SendbirdSdk
import app.network.ConnectivityMonitor
import app.prefs.PrefKeys
import app.session.FallbackDns
import app.session.RequestQueue
import app.stats.StatManager
import app.store.Broadcaster
import chat.query.params.ChannelCreateParams
import chatserver.ChatApi
import chatserver.ChatServer
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import connectionpool.RealConnectionPool
import eltaria.CreateChannelRequest
import eltaria.GetChannelRequest
import eltaria.LeaveChannelRequest
import exception.ApiException
import exception.InvalidRequestException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.connection.SendbirdContext
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import app.network.ApiClient as SessionConfig
import app.async.SendResult
import chat.message.ReactionEvent
import chat.query.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import org.junit.Assert.assertFalse
import request.FileMessageRequest
import request.MessageListRequest
import request.MessageReactionRequest
import request.MessageSource
import request.ReactionUpdateRequest
import request.UserMessageRequest

/** The chat SDK's REST client: the chat server's API through OkHttp, its errors and its connections. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val chat = ChatServer()
    private val api = ChatApi(chat).start()
    /**
     * In this context only currentUser, appName, accessToken and the two flags have values.
     * Reading any other member throws UnsupportedOperationException, which fails a test that
     * reaches it.
     */
    private val sdkContext = object : SendbirdContext {
        // The user is built from JSON with user_id rider-1, the same user that sessionKey() logs
        // in.
        override val currentUser: User? = User(null, JsonObject().apply { addProperty("user_id", "rider-1") })
        override val appName = "test"
        override val accessToken: String? = null
        override val requestQueue: RequestQueue get() = throw UnsupportedOperationException()
        override val options: SdkOptions get() = throw UnsupportedOperationException()
        override val useCache = java.util.concurrent.atomic.AtomicBoolean()
        override val isNetworkDisconnected = java.util.concurrent.atomic.AtomicBoolean()
        override val applicationContext: android.content.Context get() = throw UnsupportedOperationException()
        override val connectionBroadcaster: app.network.ConnectionBroadcaster get() = throw UnsupportedOperationException()
    }
    /**
     * SessionConfig is the imported alias for app.network.ApiClient. It is a separate class from
     * ApiClientImpl under test.
     */
    private val config = SessionConfig(
        context, "app-1", null, false, false,
        ConnectivityMonitor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
        false, SdkInfo(AppInfo.CHAT, Platform.ANDROID, "4.0"), Broadcaster()
    )
    /**
     * The lambda throws when called, so any use of it by the client would fail the test.
     */
    private val stats = StatManager(config) { throw UnsupportedOperationException() }

    /** Built as the chat session's factory builds it: the default name lookup, with no fallback. */
    private fun client(host: String = api.url) = ApiClientImpl(config, host, stats, FallbackDns(useFallback = false))

    /**
     * Logs rider-1 in at the chat server and reads the key from the reply; each call gets a new
     * key.
     */
    private fun sessionKey() = chat.login("rider-1", null, null)["key"].asString

    @After
    fun tearDown() {
        // The context and the preferences are static, so leaving them set would change how later
        // tests behave.
        SendbirdSdk.context = null
        PrefKeys.preferences = null
        api.stop()
    }

    @Test
    fun theRideChatIsOpenedReadBackAndLeftAtTheChatServer() {
        SendbirdSdk.context = sdkContext
        val client = client()
        val key = sessionKey()
        // Sets only driver-1 as a member; rider-1 joins as the creator, as the members check below
        // shows.
        val params = ChannelCreateParams().apply { setUserIds(listOf("driver-1")); isDistinct = true }

        // The server chooses the channel's URL, so later requests use the one returned here.
        val url = client.send(CreateChannelRequest(params, null, null), key)["channel_url"].asString
        val read = client.send(GetChannelRequest(url, false, true, false), key)
        assertEquals(setOf("driver-1", "rider-1"), read.getAsJsonArray("members").map { it.asJsonObject["user_id"].asString }.toSet())
        assertEquals("joined", read["member_state"].asString)

        // Leaving changes the server's own member set as well as what a later read reports.
        client.send(LeaveChannelRequest(url, false, "rider-1"), key)
        assertEquals(setOf("driver-1"), chat.channels[url]!!.members)
        assertEquals("none", client.send(GetChannelRequest(url, false, true, false), key)["member_state"].asString)
    }

    @Test
    fun aRequestFailsWithoutUserWithAnUnknownSessionAndWithoutServer() {
        val client = client()
        val get = GetChannelRequest("group-1", false, false, false)
        // The request is sent before SendbirdSdk.context is set, so it has no current user and
        // must throw InvalidRequestException.
        try {
            client.send(get, sessionKey())
            fail("sent with no user logged in")
        } catch (e: InvalidRequestException) {
        }

        SendbirdSdk.context = sdkContext
        // The channel now exists and the user is set, so the only thing wrong with the next
        // request is its key.
        chat.createChannel("group-1", "group", "rider-1")
        try {
            client.send(get, "unknown-key")
            fail("sent with an unknown session key")
        } catch (e: ApiException) {
            assertEquals(400309, e.code)
        }

        // The key is taken while the server is still up, because login needs the server.
        val key = sessionKey()
        api.stop()
        try {
            client.send(get, key)
            fail("sent with the server down")
        } catch (e: ApiException) {
            // The same code 800120 also comes back when cancelAll ends a waiting request.
            assertEquals(800120, e.code)
        }
    }

    @Test
    fun aStoredApiHostWinsOverTheGivenOne() {
        SendbirdSdk.context = sdkContext
        // commit writes synchronously, so the stored host is in place before the client reads it.
        PrefKeys.preferences = context.getSharedPreferences("chat-prefs", Context.MODE_PRIVATE).apply {
            edit().putString("KEY_CURRENT_API_HOST", api.url).commit()
        }
        chat.createChannel("group-1", "group", "rider-1")
        // Nothing listens at port 1, so a successful read below can only have gone to the stored
        // host.
        val client = client("http://127.0.0.1:1")

        assertEquals("group-1", client.send(GetChannelRequest("group-1", false, false, false), sessionKey())["channel_url"].asString)
    }

    @Test
    fun evictingClosesTheIdleConnections() {
        SendbirdSdk.context = sdkContext
        chat.createChannel("group-1", "group", "rider-1")
        val client = client()
        client.send(GetChannelRequest("group-1", false, false, false), sessionKey())
        // Reaches the pool held by the client for the DEFAULT sync mode.
        val pool = client.clientsByType.value.getValue(SyncMode.DEFAULT.value).holder.value as RealConnectionPool
        // After one request the pool holds exactly one kept-alive connection; single() throws if
        // it holds none or more than one.
        val connection = pool.connections.single()
        // No exchange is pending, so the connection is idle and evictAll should close it.
        assertTrue(connection.pending.isEmpty())

        client.evictAll()
        // The socket closes after the connection leaves the pool, outside its lock.
        repeat(100) { if (pool.connections.isNotEmpty() || !connection.socket!!.isClosed) Thread.sleep(20) }
        assertTrue(pool.connections.isEmpty())
        assertTrue(connection.noNewExchanges)
        assertTrue(connection.socket!!.isClosed)
    }

    @Test
    fun cancellingAllEndsARequestThatIsStillWaiting() {
        SendbirdSdk.context = sdkContext
        // NO_RESPONSE makes the server accept the request and never answer, so the call stays
        // blocked.
        val server = MockWebServer().apply { enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)); start() }
        val client = client(server.url("/").toString().removeSuffix("/"))
        // Sends on another thread so that this thread is free to call cancelAll.
        val sent = CompletableFuture.supplyAsync { client.send(GetChannelRequest("group-1", false, false, false), "key-1") }
        // Waits until the server has taken the request, so cancelAll acts on a call that is
        // already in flight.
        server.takeRequest(5, TimeUnit.SECONDS)

        client.cancelAll()
        try {
            sent.get(5, TimeUnit.SECONDS)
            fail("the waiting request was answered")
        } catch (e: ExecutionException) {
            // The ApiException is wrapped in the ExecutionException that the future throws.
            assertEquals(800120, (e.cause as ApiException).code)
        } finally {
            server.shutdown()
        }
    }

    private fun rideChat(): String {
        SendbirdSdk.context = sdkContext
        chat.addUser("driver-1", "Driver", null)
        // Creates "ride-7" with both rider-1 and driver-1 as members, and returns the URL the
        // server assigned.
        return chat.createChannel("ride-7", "group", "rider-1", "driver-1").url
    }

    /**
     * Reads back at most 10 messages from before timestamp Long.MAX_VALUE, which here covers every
     * message sent.
     */
    private fun history(client: ApiClientImpl, url: String, key: String) = client.send(
        MessageListRequest(false, url, SendResult.Timestamp<String, Long>(Long.MAX_VALUE), MessageListParams().apply { previousResultSize = 10 }, MessageSource.EXTERNAL_COLLECTION),
        key
    ).getAsJsonArray("messages").map { it.asJsonObject }

    @Test
    fun sentMessagesComeBackUnderTheirRequestIdsAndAreInTheHistory() {
        val url = rideChat()
        val client = client()
        val key = sessionKey()

        val sent = client.send(UserMessageRequest(false, url, "req-1", UserMessageCreateParams("On my way"), "rider-1"), key)
        // Only the file's URL, name, size and type describe it; no upload is made.
        val file = client.send(FileMessageRequest(
            isOpenChannel = false, requestId = "req-2", parentMessageId = 0, channelUrl = url, message = null,
            fileUrl = "http://files/1.jpg", fileName = "1.jpg", fileSize = 2048, fileType = "image/jpeg", customType = null,
            data = null, thumbnails = null, requireAuth = false, mentionType = null, mentionedUserIds = null, pushOption = null,
            metaArrays = null, appleCriticalAlertOptions = null, replyToChannel = false, pinMessage = false,
            uploadableFileUrlInfoList = emptyList(), pollId = null, userId = "rider-1"
        ), key)

        assertEquals("req-1", sent["req_id"].asString)
        assertEquals("On my way", sent["message"].asString)
        assertEquals("rider-1", sent["user"].asJsonObject["user_id"].asString)
        assertEquals("req-2", file["req_id"].asString)
        val history = history(client, url, key)
        // The history lists the two messages in the order they were sent, matched by msg_id.
        assertEquals(listOf(sent["msg_id"].asLong, file["msg_id"].asLong), history.map { it["msg_id"].asLong })
        assertEquals(listOf("MESG", "FILE"), history.map { it["type"].asString })
        assertEquals("http://files/1.jpg", history[1]["url"].asString)
        assertEquals(2048, history[1]["file_size"].asInt)
    }

    @Test
    fun aReactionIsAddedTakenBackAndRefusedOnAnUnknownMessage() {
        val url = rideChat()
        val client = client()
        val key = sessionKey()
        val id = client.send(UserMessageRequest(false, url, "req-1", UserMessageCreateParams("On my way"), "rider-1"), key)["msg_id"].asLong

        // ReactionEvent reads the reply of the add request: the message id, the key and whether
        // the reaction was added.
        val added = ReactionEvent({ "test" }, client.send(MessageReactionRequest(false, url, id, "like", "rider-1"), key))
        assertTrue(added.isAdded)
        assertEquals(id, added.messageId)
        assertEquals("like", added.key)
        assertEquals(listOf("rider-1"), history(client, url, key).single().getAsJsonArray("reactions").single().asJsonObject.getAsJsonArray("user_ids").map { it.asString })

        // A ReactionUpdateRequest for the same key and user takes the reaction back, which leaves
        // the message's reaction list empty.
        val removed = ReactionEvent({ "test" }, client.send(ReactionUpdateRequest(false, url, id, "like", "rider-1"), key))
        assertFalse(removed.isAdded)
        assertEquals(0, history(client, url, key).single().getAsJsonArray("reactions").size())

        try {
            // The channel holds only the one message, so id + 1 names a message that does not
            // exist.
            client.send(MessageReactionRequest(false, url, id + 1, "like", "rider-1"), key)
            fail("reacted to a message the channel does not hold")
        } catch (e: ApiException) {
            assertEquals(400201, e.code)
        }
    }
}
