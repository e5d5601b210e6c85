package request

import android.content.Context
import android.net.ConnectivityManager
import app.async.SendResult
import app.chat2.SendbirdSdk
import app.network.ConnectivityMonitor
import app.session.FallbackDns
import app.session.RequestQueue
import app.stats.StatManager
import app.store.Broadcaster
import chat.message.ReactionEvent
import chat.query.params.MessageListParams
import chatserver.ChatApi
import chatserver.ChatServer
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import exception.ApiException
import net.zalvilix.ApiClientImpl
import net.zalvilix.SdkOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import app.network.ApiClient as SessionConfig

/** The ride chat's messages at the chat server: sent, read back, and reacted to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagesAtChatServerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val chat = ChatServer()
    private val api = ChatApi(chat).start()
    private val sdkContext = object : SendbirdContext {
        override val currentUser: User? = User(null, JsonObject().apply { addProperty("user_id", "rider-1") })
        override val appName = "test"
        override val accessToken: String? = null
        override val requestQueue: RequestQueue get() = throw UnsupportedOperationException()
        override val options: SdkOptions get() = throw UnsupportedOperationException()
    }
    private val stats = StatManager(
        SessionConfig(
            context, "app-1", null, false, false,
            ConnectivityMonitor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
            false, SdkInfo(AppInfo.CHAT, Platform.ANDROID, "4.0"), Broadcaster()
        )
    ) { throw UnsupportedOperationException() }
    private val client = ApiClientImpl(sdkContext, api.url, stats, FallbackDns(useFallback = false))

    @After
    fun tearDown() {
        SendbirdSdk.context = null
        api.stop()
    }

    private fun rideChat(): String {
        SendbirdSdk.context = sdkContext
        chat.addUser("driver-1", "Driver", null)
        return chat.createChannel("ride-7", "group", "rider-1", "driver-1").url
    }

    private fun history(url: String, key: String) = client.send(
        MessageListRequest(false, url, SendResult.Timestamp<String, Long>(Long.MAX_VALUE), MessageListParams().apply { previousResultSize = 10 }, MessageSource.EXTERNAL_COLLECTION),
        key
    ).getAsJsonArray("messages").map { it.asJsonObject }

    @Test
    fun aSentMessageComesBackUnderItsRequestIdAndIsInTheHistory() {
        val url = rideChat()
        val key = chat.login("rider-1", null, null)["key"].asString

        val sent = client.send(UserMessageRequest(false, url, "req-1", UserMessageCreateParams("On my way"), "rider-1"), key)

        assertEquals("req-1", sent["req_id"].asString)
        assertEquals("On my way", sent["message"].asString)
        assertEquals("rider-1", sent["user"].asJsonObject["user_id"].asString)
        assertEquals(listOf(sent["msg_id"].asLong), history(url, key).map { it["msg_id"].asLong })
    }

    @Test
    fun aReactionIsAddedTakenBackAndRefusedOnAnUnknownMessage() {
        val url = rideChat()
        val key = chat.login("rider-1", null, null)["key"].asString
        val id = client.send(UserMessageRequest(false, url, "req-1", UserMessageCreateParams("On my way"), "rider-1"), key)["msg_id"].asLong

        val added = ReactionEvent({ "test" }, client.send(MessageReactionRequest(false, url, id, "like", "rider-1"), key))
        assertTrue(added.isAdded)
        assertEquals(id, added.messageId)
        assertEquals("like", added.key)
        assertEquals(listOf("rider-1"), history(url, key).single().getAsJsonArray("reactions").single().asJsonObject.getAsJsonArray("user_ids").map { it.asString })

        val removed = ReactionEvent({ "test" }, client.send(ReactionUpdateRequest(false, url, id, "like", "rider-1"), key))
        assertFalse(removed.isAdded)
        assertEquals(0, history(url, key).single().getAsJsonArray("reactions").size())

        try {
            client.send(MessageReactionRequest(false, url, id + 1, "like", "rider-1"), key)
            fail("reacted to a message the channel does not hold")
        } catch (e: ApiException) {
            assertEquals(400201, e.code)
        }
    }
}
