/*
 * Tests how the chat SDK's sessions are kept per init params and how a client built on a session
 * reports its answers. The provider below builds every session around a real ApiClient and a stat
 * uploader that only queues what it is handed. The second test first sets process-wide state: the
 * SDK context and the preferences holding the API host. It then sends one channel read to the
 * in-process chat server and waits for the stat upload that follows. tearDown clears that state
 * and stops the server, so the next test starts from nothing.
 */
package app.network

import app.async.ApiResult
import app.prefs.PrefKeys
import app.request.StatRequest
import chatserver.ChatApi
import chatserver.ChatServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.user.User
import app.chat2.SendbirdSdk
import app.session.RequestQueue
import eltaria.GetChannelRequest
import net.zalvilix.SdkOptions
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.connection.SendbirdContext
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo
import socket.command.LoginCommand
import android.content.Context
import android.net.ConnectivityManager
import app.store.Broadcaster
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat SDK's session of an app id, and the REST client its factory builds on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val chat = ChatServer()
    /**
     * Starts the HTTP front of the fake chat server; its url is later written as the API host, so
     * the client's requests reach this server.
     */
    private val api = ChatApi(chat).start()
    /**
     * A blocking queue lets the test wait up to five seconds for an upload that may be made off
     * the test thread.
     */
    private val uploads = LinkedBlockingQueue<StatRequest>()

    /** Makes each session as the chat SDK would: the app's client settings from the init params. */
    private val provider = object : SessionProvider {
        // Each stat request the session would upload is kept for the assertions and answered with
        // ApiResult.Success, so the collector sees the upload as done.
        override fun createSession(params: AuthInitParams, lifecycle: CacheManager) = PaymentMethodListState(
            ApiClient(
                params.context, params.appId, params.appVersion, params.useLocalCache, params.useDnsFallback,
                ConnectivityMonitor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
                false, params.mainSdkInfo, Broadcaster()
            )
        ) { request -> uploads.add(request); ApiResult.Success(Unit) }
    }
    /**
     * The provider is passed in the params, so the registry builds every session through it rather
     * than in its own way.
     */
    private val params = AuthInitParams(context, "app-1", null, false, false, SdkInfo(AppInfo.CHAT, Platform.ANDROID, "4.0"), provider)

    @After
    fun tearDown() {
        // These are globals the stats test sets; leaving them would carry its user and host into
        // later tests.
        SendbirdSdk.context = null
        PrefKeys.preferences = null
        api.stop()
    }

    @Test
    fun anAppIdKeepsItsSessionUntilItIsDestroyed() {
        val session = SessionRegistry.getOrCreateSession(params)
        // The same params give back the same instance while the session lives.
        assertSame(session, SessionRegistry.getOrCreateSession(params))

        session.onDestroy()
        // onDestroy drops the session from the registry, so the next call builds a fresh one.
        assertNotSame(session, SessionRegistry.getOrCreateSession(params))
    }

    @Test
    fun theSessionsClientCountsEachAnswerInTheSessionsStats() {
        val session = SessionRegistry.getOrCreateSession(params)
        // The parsed login turns stats on with the request-log key allowed, and sets minStatCount
        // to 1 with a zero delay range, so the single api:result stat of the read below is
        // expected to be uploaded while the poll waits.
        session.statCollectorManager().onCommand(LoginCommand.LoginCommandFactory.parse(session.apiClient, JsonObject().apply {
            addProperty("user_id", "rider-1")
            addProperty("key", "session-1")
            add("stats", JsonObject().apply {
                addProperty("enabled", true)
                add("keys", JsonArray().apply { add("allow_sdk_request_log_publish") })
            })
            add("stat_configs", JsonObject().apply {
                add("default", JsonObject().apply { addProperty("minStatCount", 1); addProperty("lowerThreshold", 0); addProperty("requestDelayRangeSec", 0) })
            })
        }.toString()))
        // Members the test does not expect to be used throw, so any unexpected use fails loudly;
        // the user id matches the one logged in below.
        SendbirdSdk.context = object : SendbirdContext {
            override val currentUser: User? = User(null, JsonObject().apply { addProperty("user_id", "rider-1") })
            override val appName = "app-1"
            override val accessToken: String? = null
            override val requestQueue: RequestQueue get() = throw UnsupportedOperationException()
            override val options: SdkOptions get() = throw UnsupportedOperationException()
            override val useCache = java.util.concurrent.atomic.AtomicBoolean()
            override val isNetworkDisconnected = java.util.concurrent.atomic.AtomicBoolean()
            override val applicationContext: android.content.Context get() = throw UnsupportedOperationException()
            override val connectionBroadcaster: app.network.ConnectionBroadcaster get() = throw UnsupportedOperationException()
        }
        // commit() writes synchronously, so the host is in place before the factory builds the
        // client.
        PrefKeys.preferences = context.getSharedPreferences("chat-prefs", Context.MODE_PRIVATE).apply {
            edit().putString("KEY_CURRENT_API_HOST", api.url).commit()
        }
        chat.createChannel("ride-7", "group", "rider-1")

        val client = ApiClientFactory(provider, session, params).invoke()
        // The session key comes from the fake server's login for the channel's member.
        val read = client.send(GetChannelRequest("ride-7", false, false, false), chat.login("rider-1", null, null)["key"].asString)

        assertEquals("ride-7", read["channel_url"].asString)
        val upload = uploads.poll(5, TimeUnit.SECONDS)!!
        // The request body is written into an okio Buffer and parsed as JSON; single() also
        // asserts that exactly one stat was sent.
        val stat = JsonParser.parseString(Buffer().also { upload.body().writeTo(it) }.readUtf8()).asJsonObject
            .getAsJsonArray("stats").single().asJsonObject
        assertEquals("api:result", stat["stat_type"].asString)
        assertEquals("GET", stat.getAsJsonObject("data")["method"].asString)
    }
}
