package sdk.connection

import app.async.JsonUtils
import app.config4.LastUpdatedInfo
import com.google.gson.JsonObject

/**
 * The app's settings the chat server sends with a login (LOGI): the caps the SDK keeps to when it
 * counts unread messages, sends files and syncs messages. A setting the server leaves out takes
 * the value the SDK falls back to without one.
 */
class AppInfo(obj: JsonObject) {
    /** The most unread messages a super group channel counts. */
    val maxUnreadCountOnSuperGroup: Int = JsonUtils.getIntOrDefault(obj, "max_unread_cnt_on_super_group", 100)

    /** The largest file, in bytes, that may be uploaded. */
    val uploadSizeLimit: Long = JsonUtils.getLongOrDefault(obj, "file_upload_size_limit", Long.MAX_VALUE)

    /** How long, in ms, identical chat API requests share one call; none when absent. */
    val apiDedupIntervalMillis: Long? = JsonUtils.getLong(obj, "api_dedup_interval_millis")

    /** The most files one message with several files may carry. */
    val multipleFilesMessageFileCountLimit: Int = JsonUtils.getIntOrDefault(obj, "multiple_file_send_max_size", 30)

    val messageSyncConfig = MessageSyncConfig(JsonUtils.getJsonObject(obj, "message_sync_config"))

    /** The hash of the app's reaction emojis (the additional data "emoji_hash" a connect asks for). */
    val emojiHash: String = JsonUtils.getStringOrDefault(obj, "emoji_hash", "")

    /** The features the app has on at the chat server, its "application_attributes" ("reactions", "enable_og_tag", ...). */
    val applicationAttributes: List<String> = JsonUtils.getStringListOrEmpty(obj, "application_attributes")

    /** Whether the app uses reactions: its "application_attributes" list them. */
    val useReaction: Boolean = "reactions" in applicationAttributes

    /** Whether the server holds app configs (message purge offsets) the SDK is to fetch after the connect. */
    @JvmField
    val configSyncNeeded: Boolean = JsonUtils.getBooleanOrDefault(obj, "config_sync_needed", false)

    /** When the UI kit's configuration last changed on the server ("uikit_configuration"). */
    val settings = LastUpdatedInfo(JsonUtils.getJsonObject(obj, "uikit_configuration"))

    /** How message sync may load: the API calls at once and the wait before a failed load is tried again. */
    class MessageSyncConfig(obj: JsonObject?) {
        val maxApiCall: Int = JsonUtils.getIntOrDefault(obj, "max_api_call", 4)

        val retryDelayMillis: Int = JsonUtils.getIntOrDefault(obj, "retry_delay_millis", 1000)
    }
}
