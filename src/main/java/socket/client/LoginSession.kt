package socket.client

import app.async.JsonUtils
import app.network.ApiClient
import app.push2.AuthUser
import app.stats.StatConfig
import channeltype.ChannelType
import com.google.gson.JsonObject
import serialization.JsonMapper
import sdk.connection.AppInfo

/**
 * What a successful socket login (LOGI) brings: the logged-in user, the session key that later
 * logins use instead of the access token and the services it opens, which stats the app may publish ("stats": its "keys" and
 * whether sending is "enabled") and the send config of each kind of stat ("stat_configs", by
 * config type value).
 */
internal class LoginSession(context: ApiClient, json: JsonObject) {
    val user = AuthUser(context, json)
    val sessionKey: String? = JsonUtils.getString(json, "key")
    /** The time of the login ("login_ts"), from which the session's channel change logs start. */
    val loginTs: Long? = JsonUtils.getLongOrNull(json, "login_ts")
    /** The app's settings the login carries (caps on unread counts, uploads and message sync). */
    val appInfo = AppInfo(json)
    /** Seconds between the client's pings, and how long it waits for each pong. */
    val pingInterval: Int? = JsonUtils.getIntOrNull(json, "ping_interval")
    val pongTimeout: Int? = JsonUtils.getIntOrNull(json, "pong_timeout")
    /** The services the session key opens ("services", comma-separated), as the key refresh reads them. */
    val services: List<ChannelType> = JsonUtils.getString(json, "services")
        ?.split(",")?.mapNotNull { ChannelType.fromValue(it) } ?: emptyList()
    val sessionInfo = SessionInfo(JsonUtils.getJsonObject(json, "stats"))
    val statConfig: Map<String, StatConfig> = JsonUtils.getJsonObject(json, "stat_configs")?.entrySet()
        ?.associate { it.key to JsonMapper.fromJson(StatConfig::class.java, it.value.toString()) }
        ?: emptyMap()

    /** The stat keys (see StatLogRules) that this session allows, and whether stats are sent. */
    class SessionInfo(json: JsonObject?) {
        private val keys: Set<String> = JsonUtils.getStringListOrEmpty(json, "keys").toSet()
        val isEnabled: Boolean = JsonUtils.getBoolean(json, "enabled", false)

        fun getKeys(): Set<String> = keys
    }
}
