/*
 * Checks the endpoint and JSON body that `FileMessageRequest` builds for a chat file message. The
 * body is serialized into a buffer and parsed back, so each assertion sees the form that is sent.
 * Only the file size, the auth flag, the parent message id and the upload list vary between tests.
 * Optional fields are present or absent depending on those values.
 */
package request

import chat.message.MentionType
import chat.message.NotificationMode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The REST form of a photo the rider sends to the ride's chat once its upload has answered. */
class FileMessageRequestTest {
    /**
     * Writes the request body into an okio buffer and parses the UTF-8 text as a JSON object.
     */
    private fun bodyOf(request: FileMessageRequest): JsonObject =
        JsonParser.parseString(Buffer().also { request.body().writeTo(it) }.readUtf8()).asJsonObject

    /**
     * Every other argument is fixed. The channel mention type and the suppressed push option feed
     * the assertions below.
     */
    private fun request(fileSize: Int, requireAuth: Boolean, parentMessageId: Long, files: List<UploadableFileUrlInfo>) = FileMessageRequest(
        isOpenChannel = false, requestId = "req-9", parentMessageId = parentMessageId, channelUrl = "ride chat/1",
        message = null, fileUrl = "http://files/1.jpg", fileName = "1.jpg", fileSize = fileSize, fileType = "image/jpeg",
        customType = null, data = null, thumbnails = JsonArray().apply { add("http://files/1-small.jpg") },
        requireAuth = requireAuth, mentionType = MentionType.CHANNEL, mentionedUserIds = listOf("driver-1"),
        pushOption = NotificationMode.SUPPRESS, metaArrays = null, appleCriticalAlertOptions = null, replyToChannel = false,
        pinMessage = false, uploadableFileUrlInfoList = files, pollId = null, userId = "rider-1"
    )

    @Test
    fun theUploadedFileGoesToTheGroupChannelWithItsThumbnailsAndEachFileOfTheMessage() {
        // The upload entry repeats the URL, size, name and type of the file itself.
        val upload = UploadableFileUrlInfo("http://files/1.jpg", null, true, 2048, "1.jpg", "image/jpeg")
        val request = request(2048, true, 0, listOf(upload))

        // Group channel path, since `isOpenChannel` is false. In the channel URL the space is
        // encoded as "+" and the slash as "%2F".
        assertEquals("/v3/group_channels/ride+chat%2F1/messages", request.endpoint())
        val body = bodyOf(request)
        assertEquals("FILE", body.get("message_type").asString)
        assertEquals("http://files/1.jpg", body.get("url").asString)
        assertEquals(2048, body.get("file_size").asInt)
        assertEquals("http://files/1-small.jpg", body.getAsJsonArray("thumbnails")[0].asString)
        assertEquals(true, body.get("require_auth").asBoolean)
        // The notification mode is sent in lowercase.
        assertEquals("suppress", body.get("push_option").asString)
        assertEquals("1.jpg", body.getAsJsonArray("files")[0].asJsonObject.get("file_name").asString)
        // A parent message id of 0 leaves `parent_message_id` out.
        assertFalse(body.has("parent_message_id"))
        // With a channel mention the user ids are left out, even though one is given.
        assertFalse(body.has("mentioned_user_ids"))
    }

    @Test
    fun anUnknownSizeAndAnOpenFileAreLeftOutAndAReplyNamesItsParent() {
        // A size of -1, no auth, parent 42 and no upload entries.
        val body = bodyOf(request(-1, false, 42, emptyList()))

        // A negative size drops `file_size`, and false drops `require_auth`.
        assertFalse(body.has("file_size"))
        assertFalse(body.has("require_auth"))
        assertFalse(body.has("files"))
        // A nonzero parent id is sent, so the message is a reply.
        assertEquals(42L, body.get("parent_message_id").asLong)
    }
}
