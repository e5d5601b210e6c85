/*
 * Persists typed stats as a set of JSON strings in a private preferences file, next to a stat
 * count and a last send time. loadStats parses that set back into objects, while addStat,
 * saveStats and the clear methods rewrite or remove the whole set rather than one entry. The write
 * methods are synchronized on the store, so the load-then-write in addStat or clearDisallowedStats
 * is not interleaved with another write through the same instance.
 */
package app.stats

import android.content.Context
import android.content.SharedPreferences
import app.async.JsonUtils
import app.logging2.Logger2
import prefs.syncAppId
import serialization.JsonMapper

internal class LocalCacheStatStore(context: Context, appId: String) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME_STATS, Context.MODE_PRIVATE)
    }

    /**
     * Touching preferences here creates the lazy instance during construction, so file access is
     * not deferred.
     */
    init {
        preferences.syncAppId(appId)
    }

    /**
     * Entries that are not JSON, carry no known "type" value or fail to deserialize are dropped,
     * the last after being logged. NOTIFICATION_STATS and FEATURE_LOCAL_CACHE also map to null and
     * are dropped; the when has no else, so a new StatKind needs a branch here.
     */
    fun loadStats(): ArrayList<TypedStat> {
        return (preferences.getStringSet(PREFERENCE_KEY_STATS, LinkedHashSet())?.toMutableSet() ?: LinkedHashSet())
            .mapNotNullTo(ArrayList()) { json ->
                JsonUtils.toJsonObjectOrNull(json)?.let { jsonObject ->
                    JsonUtils.getStringOrNull(jsonObject, TypedStat::type.name).let { type ->
                        StatKind.fromValue(type)
                    }
                }?.let { statKind ->
                    try {
                        when (statKind) {
                            StatKind.NOTIFICATION_STATS -> null
                            StatKind.WS_CONNECT -> JsonMapper.fromJson(WebSocketConnectionStat::class.java, json)
                            StatKind.API_RESULT -> JsonMapper.fromJson(ApiResultStat::class.java, json)
                            StatKind.WS_DISCONNECT -> JsonMapper.fromJson(WebSocketDisconnectedStat::class.java, json)
                            StatKind.FEATURE_LOCAL_CACHE -> null
                            StatKind.FEATURE_LOCAL_CACHE_EVENT -> JsonMapper.fromJson(LocalCacheEventStat::class.java, json)
                        }
                    } catch (e: Exception) {
                        Logger2.error(e)
                        null
                    }
                }
            }
    }

    @Synchronized
    fun addStat(stat: TypedStat) {
        Logger2.debug("appendStat(stat: $stat)")
        val stats = loadStats() + stat

        // The count goes up by one per call, read from its own key rather than from the size of
        // the set.
        val statCount = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0) + 1

        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNullTo(LinkedHashSet()) { JsonMapper.toJson(it) })
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount)
            apply()
        }
    }

    @Synchronized
    fun saveStats(stats: List<TypedStat>) {
        preferences.edit().apply {
            // The count is reset to the list size; equal JSON strings collapse into one set entry.
            putStringSet(PREFERENCE_KEY_STATS, stats.map { JsonMapper.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
            apply()
        }
    }

    fun updateLastSentAt(timestamp: Long) {
        preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, timestamp).apply()
    }

    @Synchronized
    fun clearStats() {
        // Only the stats go; the count key keeps its value.
        preferences.edit().remove(PREFERENCE_KEY_STATS).apply()
    }

    @Synchronized
    fun clearDisallowedStats(allowSet: Set<StatKind>) {
        saveStats(loadStats().filter { it.type in allowSet })
    }

    /** Drops the stored stats and the last send time; the application id stays. */
    @Synchronized
    fun clearAll() {
        preferences.edit().remove(PREFERENCE_KEY_STATS).remove(PREFERENCE_KEY_LAST_SENT_AT).apply()
    }

    companion object {
        private const val PREFERENCE_NAME_STATS = "com.sendbird.sdk.messaging.default_stats_preference"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
    }
}
