package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

/**
 * A change of a message's reply thread (the MTHD command's payload): the thread's root message,
 * when that message was sent (which finds it in the local cache), and the thread as it now is.
 */
class ThreadInfoUpdateEvent(private val context: SendbirdContext, json: JsonObject) {
    val channelUrl: String = JsonUtils.getStringOrDefault(json, "channel_url", "")
    val messageId: Long = JsonUtils.getLongOrDefault(json, "root_message_id", 0L)
    val timestamp: Long = JsonUtils.getLongOrDefault(json, "root_message_created_at", 0L)
    val threadInfo: JsonObject? = JsonUtils.getJsonObject(json, "thread_info")

    override fun toString(): String =
        "ThreadInfoUpdateEvent(channelUrl='$channelUrl', messageId=$messageId, timestamp=$timestamp, threadInfo=$threadInfo)"
}
