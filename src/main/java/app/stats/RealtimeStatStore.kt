/*
 * Same storage scheme as LocalCacheStatStore but for notification stats alone, in a separate
 * preferences file and with no stat count. loadStats keeps only entries whose "type" is
 * NOTIFICATION_STATS, and every write replaces or removes the whole stored set, so the
 * synchronized methods order each load-then-write against other writes through this instance.
 */
package app.stats

import android.content.Context
import android.content.SharedPreferences
import app.async.JsonUtils
import app.logging2.Logger2
import prefs.syncAppId
import serialization.JsonMapper

internal class RealtimeStatStore(context: Context, appId: String) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME_STATS, Context.MODE_PRIVATE)
    }

    init {
        preferences.syncAppId(appId)
    }

    fun loadStats(): ArrayList<NotificationStat> {
        return (preferences.getStringSet(PREFERENCE_KEY_STATS, LinkedHashSet())?.toMutableSet() ?: LinkedHashSet())
            .mapNotNullTo(ArrayList()) { json ->
                JsonUtils.toJsonObjectOrNull(json)?.let { jsonObject ->
                    JsonUtils.getStringOrNull(jsonObject, TypedStat::type.name).let { type ->
                        StatKind.fromValue(type)
                    }
                }?.let { statKind ->
                    try {
                        // All other kinds are dropped here; the when has no else, so a new
                        // StatKind needs a branch.
                        when (statKind) {
                            StatKind.NOTIFICATION_STATS -> JsonMapper.fromJson(NotificationStat::class.java, json)
                            StatKind.WS_CONNECT -> null
                            StatKind.API_RESULT -> null
                            StatKind.WS_DISCONNECT -> null
                            StatKind.FEATURE_LOCAL_CACHE -> null
                            StatKind.FEATURE_LOCAL_CACHE_EVENT -> null
                        }
                    } catch (e: Exception) {
                        Logger2.error(e)
                        null
                    }
                }
            }
    }

    @Synchronized
    fun addStat(stat: BaseStat) {
        Logger2.debug("appendStat(stat: $stat)")
        // Loaded stats and the new one are joined as BaseStat; identical JSON strings merge in the
        // set, so a repeated record is stored once.
        val stats = loadStats() + stat

        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNullTo(LinkedHashSet()) { JsonMapper.toJson(it) })
            apply()
        }
    }

    @Synchronized
    fun saveStats(stats: List<BaseStat>) {
        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { JsonMapper.toJson(it) }.toSet())
            apply()
        }
    }

    /**
     * Not synchronized; it writes a single key on its own.
     */
    fun updateLastSentAt(timestamp: Long) {
        preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, timestamp).apply()
    }

    @Synchronized
    fun clearStats() {
        preferences.edit().remove(PREFERENCE_KEY_STATS).apply()
    }

    @Synchronized
    fun clearDisallowedStats(allowSet: Set<StatKind>) {
        // Kinds outside allowSet are removed by rewriting the set through saveStats.
        saveStats(loadStats().filter { it.type in allowSet })
    }

    /** Drops the stored stats and the last send time; the application id stays. */
    @Synchronized
    fun clearAll() {
        preferences.edit().remove(PREFERENCE_KEY_STATS).remove(PREFERENCE_KEY_LAST_SENT_AT).apply()
    }

    companion object {
        private const val PREFERENCE_NAME_STATS = "com.sendbird.sdk.messaging.realtime_stats_preference"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
