/*
 * Checks the endpoint and JSON body that `UserMessageRequest` builds from
 * `UserMessageCreateParams`, a channel URL, a request id and the sender's id. The body is
 * serialized and parsed back to JSON. The tests cover the fields copied from the params, and how
 * the mention type and the parent message id decide which optional keys appear.
 */
package request

import chat.message.MentionType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.params.UserMessageCreateParams
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The REST form of a message the rider sends to the ride's chat. */
class UserMessageRequestTest {
    /**
     * Writes the request body into an okio buffer and parses it as JSON, so the assertions see the
     * sent form.
     */
    private fun bodyOf(request: UserMessageRequest): JsonObject =
        JsonParser.parseString(Buffer().also { request.body().writeTo(it) }.readUtf8()).asJsonObject

    @Test
    fun theMessageGoesToTheGroupChannelUnderItsRequestId() {
        val params = UserMessageCreateParams("On my way").apply { mentionedUserIds = listOf("driver-1") }
        // A group channel, request id "req-7", and "rider-1" as the sender.
        val request = UserMessageRequest(false, "ride chat/1", "req-7", params, "rider-1")

        // The space in the channel URL is encoded as "+" and the slash as "%2F".
        assertEquals("/v3/group_channels/ride+chat%2F1/messages", request.endpoint())
        val body = bodyOf(request)
        assertEquals("MESG", body.get("message_type").asString)
        assertEquals("On my way", body.get("message").asString)
        assertEquals("req-7", body.get("req_id").asString)
        assertEquals("rider-1", body.get("user_id").asString)
        // With the default mention type the mentioned user ids are sent.
        assertEquals(listOf("driver-1"), body.getAsJsonArray("mentioned_user_ids").map { it.asString })
        // No parent is set and no pin is asked for, so neither key appears.
        assertFalse(body.has("parent_message_id"))
        assertFalse(body.has("pin_message"))
    }

    @Test
    fun aChannelMentionDropsTheUserIdsAndARepliedMessageIsNamed() {
        // A channel mention with user ids that are not sent, in reply to message 42.
        val params = UserMessageCreateParams("Everyone").apply {
            mentionType = MentionType.CHANNEL
            mentionedUserIds = listOf("driver-1")
            parentMessageId = 42L
        }
        val body = bodyOf(UserMessageRequest(false, "c", "req-8", params, "rider-1"))

        // The mention type is sent in lowercase.
        assertEquals("channel", body.get("mention_type").asString)
        // A channel mention leaves the user ids out.
        assertFalse(body.has("mentioned_user_ids"))
        assertEquals(42L, body.get("parent_message_id").asLong)
    }
}
