/*
 * Mutable record of one notification action on a message, filled field by field and turned into a
 * "data" object nested in the parent's JSON. Equality looks only at action, channel URL and
 * message id, so two records of the same action on the same message are equal even when template,
 * tags or timestamps differ.
 */
package app.stats

import json.JsonField
import com.google.gson.JsonObject
import app.async.JsonUtils

internal class NotificationStat : BaseStat() {
    @JsonField("action")
    var action: String? = null

    @JsonField("templateKey")
    var templateKey: String? = null

    @JsonField("channelUrl")
    var channelUrl: String? = null

    @JsonField("tags")
    var tags: List<String>? = null

    @JsonField("messageId")
    var messageId: Long = 0

    @JsonField("source")
    var source: String? = null

    @JsonField("messageTs")
    var messageTs: Long = 0

    @JsonField("topic")
    var topic: String? = null

    @JsonField("notification_event_deadline")
    var notificationEventDeadline: Long? = null
    /**
     * Gson's addProperty writes a JSON null for the null strings here, while tags, topic and
     * deadline are left out when null.
     */
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("action", action)
            addProperty("template_key", templateKey)
            addProperty("channel_url", channelUrl)
            JsonUtils.addIfNotNull(this, "tags", tags)
            addProperty("message_id", messageId)
            addProperty("source", source)
            addProperty("message_ts", messageTs)
            JsonUtils.addIfNotNull(this, "topic", topic)
            JsonUtils.addIfNotNull(this, "notification_event_deadline", notificationEventDeadline)
        }.let { data ->
            super.toJson().apply {
                add("data", data)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationStat

        if (action != other.action) return false
        if (channelUrl != other.channelUrl) return false
        if (messageId != other.messageId) return false

        return true
    }

    /**
     * Kotlin's hashCode on a null String is 0, so a null action or channel URL still hashes; the
     * fields match those compared in equals.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationStat(action=$action, templateKey=$templateKey, channelUrl=$channelUrl, tags=$tags, messageId=$messageId, source=$source, messageTs=$messageTs, topic=$topic, notificationEventDeadline=$notificationEventDeadline)"
    }

}
