package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject

/**
 * A message of a channel, as the chat server sends it (msg_id, req_id, created_at, ...) or as this
 * client builds it while sending (a request id and PENDING). Subclasses add what their kind carries.
 */
abstract class BaseMessage {
    @JvmField
    var messageId: Long = 0L

    /** The id this client gave the request that sent the message; empty for others' messages. */
    var requestId: String = ""

    open var channelUrl: String = ""

    var createdAt: Long = 0L

    var updatedAt: Long = 0L

    open var message: String = ""

    var customType: String = ""

    var data: String = ""

    var parentMessageId: Long = 0L

    @JvmField
    var parentMessage: BaseMessage? = null

    var sendingStatus: SendingStatus = SendingStatus.NONE

    /** Builds a message this client is sending; its status is [sendingStatus] until the server answers. */
    protected constructor(channelUrl: String, requestId: String, createdAt: Long, sendingStatus: SendingStatus) {
        this.channelUrl = channelUrl
        this.requestId = requestId
        this.createdAt = createdAt
        this.sendingStatus = sendingStatus
    }

    /** Parses a message from the server's JSON; a message the server sent has SUCCEEDED. */
    protected constructor(obj: JsonObject) {
        messageId = JsonUtils.getLongOrDefault(obj, "msg_id", 0L)
        requestId = JsonUtils.getStringOrDefault(obj, "req_id", "")
        channelUrl = JsonUtils.getStringOrDefault(obj, "channel_url", "")
        createdAt = JsonUtils.getLongOrDefault(obj, "created_at", 0L)
        updatedAt = JsonUtils.getLongOrDefault(obj, "updated_at", 0L)
        message = JsonUtils.getStringOrDefault(obj, "message", "")
        customType = JsonUtils.getStringOrDefault(obj, "custom_type", "")
        data = JsonUtils.getStringOrDefault(obj, "data", "")
        parentMessageId = JsonUtils.getLongOrDefault(obj, "parent_message_id", 0L)
        sendingStatus = SendingStatus.SUCCEEDED
    }

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("msg_id", messageId)
        addProperty("req_id", requestId)
        addProperty("channel_url", channelUrl)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("message", message)
        addProperty("custom_type", customType)
        addProperty("data", data)
        addProperty("parent_message_id", parentMessageId)
        addProperty("sending_status", sendingStatus.value)
    }

    /** The few fields that tell messages apart in logs. */
    fun toSummaryString(): String =
        "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', createdAt=$createdAt, sendingStatus=$sendingStatus)"

    fun summarizedToString(): String = toSummaryString()

    /** Messages are the same when the server gave them the same id, or, unsent, the same request id. */
    override fun equals(other: Any?): Boolean {
        if (other !is BaseMessage) return false
        if (messageId != 0L || other.messageId != 0L) return messageId == other.messageId
        return requestId.isNotEmpty() && requestId == other.requestId
    }

    override fun hashCode(): Int = if (messageId != 0L) messageId.hashCode() else requestId.hashCode()

    override fun toString(): String =
        "BaseMessage(messageId=$messageId, requestId='$requestId', channelUrl='$channelUrl', createdAt=$createdAt, " +
            "updatedAt=$updatedAt, message='$message', customType='$customType', parentMessageId=$parentMessageId, " +
            "sendingStatus=$sendingStatus)"
}
