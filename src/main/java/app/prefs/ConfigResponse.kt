package app.prefs

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The channel screens' options of the UI kit's configuration. */
class ChannelConfigurations(var primaryOption: String? = null, var secondaryOption: String? = null)

/** The UI kit's configuration. */
class ConfigData(val channelConfigurations: ChannelConfigurations = ChannelConfigurations())

/**
 * The chat server's answer for the UI kit's configuration: the configuration and when it was
 * last changed ([timestamp], the answer's `updated_at`). An empty one, changed never, stands for
 * none stored.
 */
class ConfigResponse(val config: ConfigData = ConfigData(), val timestamp: Long = 0L) {
    companion object {
        fun parse(json: String): ConfigResponse {
            val obj = JsonParser.parseString(json).asJsonObject
            val channel = obj.getAsJsonObject("configuration")?.getAsJsonObject("channel_configurations")
            return ConfigResponse(
                ConfigData(ChannelConfigurations(channel.string("primary_option"), channel.string("secondary_option"))),
                obj.get("updated_at")?.asLong ?: 0L,
            )
        }

        private fun JsonObject?.string(name: String): String? = this?.get(name)?.takeUnless { it.isJsonNull }?.asString
    }
}
