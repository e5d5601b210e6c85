package app.mapping

import app.async.JsonUtils
import app.async.JsonUtils.getJsonElementMap
import app.config.AppConfig
import app.data.ChannelManager
import com.google.gson.JsonObject

/**
 * Reads an entry of the app configs the channel manager fetched ([ChannelManager.fetchAppConfigs])
 * as an [AppConfig]: its "configs" and its time "ts"; null for an entry without either. The connect's
 * set-up (app.channel.db.ConnectionSetupTask) makes it as kind 2, the only kind made.
 */
class ConfigEntryMapper(private val manager: ChannelManager, private val kind: Int) : (JsonObject) -> AppConfig? {
    override fun invoke(entry: JsonObject): AppConfig? {
        val configs = JsonUtils.getJsonObject(entry, "configs") ?: return null
        val timestamp = JsonUtils.getLong(entry, "ts") ?: return null
        return AppConfig(configs.getJsonElementMap(), timestamp)
    }
}
