/*
 * Rebuilds a stored stat from its JSON, reading the kind from the "type" key that Stat's Gson
 * fields write. Malformed JSON, an unknown kind, any kind but FEATURE_LOCAL_CACHE, or a logged
 * Gson failure all yield null.
 */
package app.stats

import app.async.JsonUtils
import app.network.NetworkJson
import app.logging2.Logger2

internal object StatParser {
    fun parse(statJSON: String): LocalCacheStat? {
        val json = JsonUtils.toJsonObjectOrNull(statJSON) ?: return null
        val type = StatKind.fromValue(JsonUtils.getStringOrNull(json, "type")) ?: return null
        return try {
            // The when must stay exhaustive, so each new StatKind needs a branch here.
            when (type) {
                StatKind.WS_CONNECT,
                StatKind.API_RESULT,
                StatKind.WS_DISCONNECT,
                StatKind.NOTIFICATION_STATS,
                StatKind.FEATURE_LOCAL_CACHE_EVENT -> null

                StatKind.FEATURE_LOCAL_CACHE -> NetworkJson.gson.fromJson(statJSON, LocalCacheStat::class.java)
            }
        } catch (e: Exception) {
            Logger2.logException(e)
            null
        }
    }
}
