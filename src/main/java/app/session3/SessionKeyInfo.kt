/*
 * Pairs a session key with the services it opens, and parses the JSON form that SessionKeyPrefs
 * stores.
 */
package app.session3

import app.async.JsonUtils
import channeltype.ChannelType
import com.google.gson.JsonObject

class SessionKeyInfo(val sessionKey: String, val services: List<ChannelType>) {
    object SessionKeyInfoParser {
        fun parse(resp: JsonObject): SessionKeyInfo? {
            val sessionKey = JsonUtils.getString(resp, "session_key")
            val services = JsonUtils.getString(resp, "services")?.let {
                // Values for which fromValue gives null are dropped, so an unknown entry shrinks
                // the list instead of failing the parse.
                it.split(",").mapNotNull { ChannelType.fromValue(it) }
            }
            return if (sessionKey != null && services != null) SessionKeyInfo(sessionKey, services) else null
        }
    }
}
