/*
 * Keeps per-day stat records in a private SharedPreferences file, one JSON string per day and
 * kind, alongside a last-sent timestamp and the app id. Saving merges a new record into a stored
 * one with the same key when that stored JSON parses. The synchronized methods keep
 * read-merge-write and bulk removals from interleaving.
 */
package app.stats

import android.content.Context
import app.network.NetworkJson
import prefs.syncAppId

internal class DailyRecordStore(
    context: Context,
    appId: String,
) {
    internal val preferences by lazy {
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.daily_record_stats_preference",
            Context.MODE_PRIVATE
        )
    }

    init {
        preferences.syncAppId(appId)
    }

    @Synchronized
    fun save(stat: DailyStat) {
        var merged: DailyStat? = null
        val previousStatJSON = preferences.getString(stat.getKey(), null)
        // Records marked as deleted are not written again
        if (previousStatJSON == "deleted") {
            return
        }

        // Only stored records that StatParser returns, which here means FEATURE_LOCAL_CACHE ones,
        // are merged, and anything else is overwritten by the new stat.
        previousStatJSON?.let {
            StatParser.parse(it)?.let { parsedPreviousStat ->
                merged = parsedPreviousStat.merge(stat)
            }
        }
        preferences.edit().putString(stat.getKey(), NetworkJson.gson.toJson(merged ?: stat)).apply()
    }

    fun updateLastSentAt(timestamp: Long) {
        preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", timestamp).apply()
    }

    @Synchronized
    fun deleteRecords(keys: Set<String>) {
        preferences.edit().apply { keys.forEach { remove(it) } }.apply()
    }

    @Synchronized
    fun clearDisallowedStats(allowSet: Set<StatKind>) {
        // Builds "_" plus each disallowed kind's value, so a key of the form yyyyMMdd_value is
        // removed when its kind is outside allowSet.
        val disallowed = StatKind.values().filterNot { it in allowSet }.map { "_" + it.value }
        preferences.edit().apply {
            preferences.all.keys.filter { key -> isRecordKey(key) && disallowed.any { key.endsWith(it) } }.forEach { remove(it) }
        }.apply()
    }

    @Synchronized
    fun clearAll() {
        preferences.edit().apply { preferences.all.keys.filter { isRecordKey(it) }.forEach { remove(it) } }.apply()
    }

    companion object {
        internal fun isRecordKey(key: String): Boolean {
            // Every other key counts as a record, including records marked deleted.
            return key != "PREFERENCE_KEY_LAST_SENT_AT" && key != "PREFERENCE_KEY_APP_ID"
        }
    }
}
