/*
 * Holds three per-message event flags; the JSON constructor reads each one from its snake_case key
 * and treats a missing key as true.
 */
package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject

data class MessageEvents(
    val sendPushNotification: Boolean,
    val updateUnreadCount: Boolean,
    val updateLastMessage: Boolean
) {
    constructor(json: JsonObject) : this(
        JsonUtils.getBooleanOrDefault(json, "send_push_notification", true),
        JsonUtils.getBooleanOrDefault(json, "update_unread_count", true),
        JsonUtils.getBooleanOrDefault(json, "update_last_message", true)
    )
}
