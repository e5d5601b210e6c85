package chat.channel.screen

import android.os.Looper
import app.chat.delegate.SendbirdDelegate
import app.chat2.SendbirdSdk
import app.config4.LastUpdatedInfo
import app.emoji.EmojiManager
import app.prefs.GlobalConfig
import app.session.ChatServers
import app.ui.pager.SdkUtils
import chat.query.params.ChannelListParams
import com.google.gson.JsonObject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.connection.ConnectionStatus
import sdk.connection.MissingCredentialsException

/** The UI kit's configuration, asked of the chat server replacement with the rider connected and the UI kit set up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatEventHandlerTest {
    private val servers = ChatServers()
    private val chat = servers.chat
    private val app = RuntimeEnvironment.getApplication()
    private val delegate = SendbirdDelegate(app)

    @Before
    fun setUp() {
        servers.pointHosts()
        chat.addUser("rider-1", "Rider", "token-1")
        // The app's chat connect runs the SDK's init, and the UI kit's with it.
        delegate.init("app-1")
        runBlocking { delegate.connect("rider-1", "token-1") }
        // The SDK's task executor is one thread: once this runs, the UI kit is in the user agent.
        SendbirdSdk.taskExecutor.submit {}.get()
    }

    @After
    fun tearDown() {
        servers.stop()
    }

    private fun configure(primary: String) = chat.configureUiKit(JsonObject().apply {
        add("channel_configurations", JsonObject().apply { addProperty("primary_option", primary) })
    })

    private fun request(handler: ChatEventHandler, lastUpdatedAt: Long) {
        val info = LastUpdatedInfo(JsonObject().apply { addProperty("last_updated_at", lastUpdatedAt) })
        onIo { handler.requestUiKitConfig(SdkUtils, info) }
    }

    /** Runs [call] on the IO dispatcher; the configuration's answer is told on the main thread, so the main looper runs while it waits. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> onIo(call: suspend () -> T): T {
        val running = GlobalScope.async(Dispatchers.IO) { call() }
        val end = System.currentTimeMillis() + 20_000
        while (!running.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return running.getCompleted()
    }

    /** The first newer configuration is applied and stored; the next handler starts from the stored one. */
    @Test
    fun aNewerConfigurationIsFetchedAppliedAndKept() {
        configure("members")
        val handler = ChatEventHandler(app, "app-1")
        request(handler, chat.uikitConfigurationUpdatedAt)
        assertEquals("members", GlobalConfig.config.channelConfigurations.primaryOption)
        assertEquals(chat.uikitConfigurationUpdatedAt, handler.lastRequestTime)

        GlobalConfig.config.channelConfigurations.primaryOption = null
        val next = ChatEventHandler(app, "app-1")
        assertEquals("members", GlobalConfig.config.channelConfigurations.primaryOption)
        assertEquals(chat.uikitConfigurationUpdatedAt, next.lastRequestTime)
    }

    /** A server configuration no newer than the stored one is not asked for. */
    @Test
    fun aConfigurationNoNewerThanTheStoredOneIsNotFetched() {
        configure("members")
        val handler = ChatEventHandler(app, "app-1")
        request(handler, chat.uikitConfigurationUpdatedAt)
        val stored = chat.uikitConfigurationUpdatedAt
        configure("settings")

        request(ChatEventHandler(app, "app-1"), stored)
        assertEquals("members", GlobalConfig.config.channelConfigurations.primaryOption)
    }

    /**
     * The app's chat connect runs the UI kit's init through the chat repository and hands it the connected user: with
     * the app's chat session logged out, the channels screen's connect gets past the init, logs that user in again,
     * applies the newer UI kit configuration its login tells of and refreshes the emojis whose hash changed; after the
     * kit's disconnect it refuses until a user is handed on again.
     */
    @Test
    fun theChannelsScreenConnectLogsTheAppsChatUserInUntilTheKitDisconnects() {
        val repository = ChannelsScreenRepository(ChannelListParams()).sendbirdChatRepository
        assertEquals(ConnectionStatus.Success, repository.initStatus.value)
        val socket = chat.sockets["rider-1"]
        servers.logOut(delegate)
        GlobalConfig.config.channelConfigurations.primaryOption = null
        configure("settings")
        chat.emojis["kit-wave"] = "https://emoji.test/kit-wave.png"

        assertNull(onIo { repository.connectInternal() }.error)
        // The server keeps the new socket once it has answered the login.
        val end = System.currentTimeMillis() + 10_000
        while (chat.sockets["rider-1"].let { it == null || it === socket } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(chat.sockets["rider-1"].let { it != null && it !== socket })
        assertEquals("settings", GlobalConfig.config.channelConfigurations.primaryOption)
        assertTrue(EmojiManager.emojis.any { it.key == "kit-wave" })

        runBlocking { repository.disconnect() }
        val error = runCatching { runBlocking { repository.connectInternal() } }.exceptionOrNull()
        assertTrue(error is MissingCredentialsException)
    }
}
