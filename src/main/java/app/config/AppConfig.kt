package app.config

import com.google.gson.JsonElement

/**
 * One of the app's configs as the chat server keeps it: its settings by name (such as
 * "message_purge_offset", the times before which each channel custom type's messages are purged)
 * and when it was set, which the SDK keeps as the last config it applied.
 */
class AppConfig(
    @JvmField val configs: Map<String, JsonElement>,
    @JvmField val timestamp: Long
)
