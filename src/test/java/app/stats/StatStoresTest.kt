/*
 * Exercises the stat stores directly on Robolectric's preferences. Each test writes with one store
 * object and reads with a new one on the same application id, which stands for a later run.
 * LocalCacheStatStore and RealtimeStatStore keep stats apart by application id,
 * clearDisallowedStats filters by StatKind, and DailyRecordStore merges same-day LocalCacheStat
 * records under one key.
 */
package app.stats

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat SDK's stats wait on disk (preferences) until sent: written by one run, read back by the next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatStoresTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun storedStatsAreReadBackByTheNextRunWithTheirKinds() {
        LocalCacheStatStore(context, "app-1").apply {
            addStat(ApiResultStat("/v3/group_channels", "GET", false, 120L, 500901, "timeout"))
            addStat(WebSocketDisconnectedStat(errorCode = 400309, errorDescription = "session_expired"))
        }

        // A new store object, not the writer, so the stats are read back from disk.
        val restored = LocalCacheStatStore(context, "app-1").loadStats()

        // Compared as sets, so the order in which loadStats returns the stats does not matter.
        assertEquals(setOf(StatKind.API_RESULT, StatKind.WS_DISCONNECT), restored.map { it.type }.toSet())
        val json = restored.first { it.type == StatKind.API_RESULT }.toJson()
        assertEquals("api:result", json.get("stat_type").asString)
        assertEquals(500901, json.getAsJsonObject("data").get("error_code").asInt)
    }

    @Test
    fun anotherApplicationIdStartsFromAnEmptyStore() {
        LocalCacheStatStore(context, "app-1").addStat(WebSocketDisconnectedStat(errorCode = 1, errorDescription = "x"))
        RealtimeStatStore(context, "app-1").addStat(NotificationStat().apply { action = "clicked"; messageId = 7 })

        // Both kinds of store are empty for "app-2", though "app-1" holds stats in each.
        assertTrue(LocalCacheStatStore(context, "app-2").loadStats().isEmpty())
        assertTrue(RealtimeStatStore(context, "app-2").loadStats().isEmpty())
    }

    @Test
    fun clearingDisallowedKindsKeepsTheOthers() {
        val store = LocalCacheStatStore(context, "app-1")
        store.addStat(ApiResultStat("/v3/users", "GET", true, 10L, null, null))
        store.addStat(WebSocketDisconnectedStat(errorCode = 1, errorDescription = "x"))

        // The set names the kinds to keep, and API_RESULT is not in it, so that stat is removed.
        store.clearDisallowedStats(setOf(StatKind.WS_DISCONNECT))

        assertEquals(listOf(StatKind.WS_DISCONNECT), store.loadStats().map { it.type })
    }

    @Test
    fun aDaysLocalCacheRecordsMergeIntoOne() {
        val store = DailyRecordStore(context, "app-1")
        val now = System.currentTimeMillis()
        // Two records with the same timestamp, each flagging a different collection interface.
        store.save(LocalCacheStat(true, LocalCacheStat.CollectionInterfaceStat(useGroupChannelCollection = true), now))
        store.save(LocalCacheStat(false, LocalCacheStat.CollectionInterfaceStat(useMessageCollection = true), now))

        // getKey on any record of that day gives the key of the merged entry, which is read raw
        // from preferences and parsed.
        val key = LocalCacheStat(false, timestamp = now).getKey()
        val merged = StatParser.parse(store.preferences.getString(key, null)!!)!!

        // The later record's useLocalCache of false is kept, while the two collection flags are
        // combined.
        assertEquals(false, merged.useLocalCache)
        assertEquals(true, merged.collectionInterfaceStat?.useGroupChannelCollection)
        assertEquals(true, merged.collectionInterfaceStat?.useMessageCollection)
    }
}
