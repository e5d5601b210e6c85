package eltaria

import app.chat2.SendbirdSdk
import app.session.RequestQueue
import chat.query.params.ChannelCreateParams
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.user.User
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import net.zalvilix.SdkOptions
import sdk.connection.SendbirdContext

/** The request that opens the ride's chat: a distinct group channel of the rider and the driver. */
class CreateChannelRequestTest {
    private val rider = User(null, JsonObject().apply { addProperty("user_id", "rider-1") })

    @After
    fun tearDown() {
        SendbirdSdk.context = null
    }

    @Test
    fun theLoggedInRiderIsAddedToTheInvitedDriver() {
        SendbirdSdk.context = object : SendbirdContext {
            override val currentUser: User? = rider
            override val appName = "test"
            override val accessToken: String? = null
            // These members throw, so the test fails if building the request reads any of them.
            override val requestQueue: RequestQueue get() = throw UnsupportedOperationException()
            override val options: SdkOptions get() = throw UnsupportedOperationException()
            override val useCache = java.util.concurrent.atomic.AtomicBoolean()
            override val isNetworkDisconnected = java.util.concurrent.atomic.AtomicBoolean()
            override val applicationContext: android.content.Context get() = throw UnsupportedOperationException()
            override val connectionBroadcaster: app.network.ConnectionBroadcaster get() = throw UnsupportedOperationException()
        }
        val params = ChannelCreateParams().apply {
            // The empty id here must not appear in the body.
            setUserIds(listOf("driver-1", ""))
            isDistinct = true
        }
        val request = CreateChannelRequest(params, null, null)

        assertEquals("/v3/group_channels", request.endpoint())
        val body = JsonParser.parseString(Buffer().also { request.body().writeTo(it) }.readUtf8()).asJsonObject
        // The empty id is dropped and the logged-in rider is added after the invited driver.
        assertEquals(listOf("driver-1", "rider-1"), body.getAsJsonArray("user_ids").map { it.asString })
        assertEquals(true, body.get("is_distinct").asBoolean)
        // Options the params never set leave no key in the body.
        assertFalse(body.has("operator_ids"))
        assertFalse(body.has("cover_url"))
    }
}
