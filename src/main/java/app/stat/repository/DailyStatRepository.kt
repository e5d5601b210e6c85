/*
 * Collects daily stat records in DailyRecordStore preferences and treats only records whose key
 * does not start with today's "yyyyMMdd" date as ready to send. There is no in-memory list:
 * isSendable and loadStats both scan the preferences directly. saveStats writes each DailyStat
 * straight to the store unless the state is DISABLED. After a successful send, onStatsSent stores
 * the send time and deletes the sent records by key, so they are not loaded again.
 */
package app.stat.repository

import android.content.Context
import app.chat.send.TimeProvider
import app.logging3.Logger2
import app.stats.DailyRecordStore
import app.stats.DailyStat
import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatKind
import app.stats.StatParser
import app.stats.StatManager.StatState
import util.DateUtils
import exception.ApiException

internal class DailyStatRepository(
    context: Context, appId: String
) : StatRepository {
    /**
     * Lazy, so the store is built only when it is first accessed, and every method then shares the
     * same instance.
     */
    private val storage: DailyRecordStore by lazy { DailyRecordStore(context, appId) }

    override fun restoreStats() {}
    
    override fun onStatStatusChanged(
        statState: StatState,
        statConfig: StatConfig
    ) {
        Logger2.debugFormatted(">> DailyStatRepository::onStatStatusChanged() stats: $statState")
        if (statState == StatState.DISABLED) {
            clearAll()
        }
    }

    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        // Converts seconds to milliseconds so the value can be compared with TimeProvider
        // differences; for example, 60 becomes 60000.
        val interval: Long = statConfig.minIntervalSec * 1_000L
        var count = 0
        storage.preferences.all.forEach {
            if (DailyRecordStore.isRecordKey(it.key)) {
                // Today's prefix is recomputed for each entry; if formatting returns null, the
                // entry is skipped and is not counted.
                val key = DateUtils.format("yyyyMMdd", TimeProvider.now())
                if (key != null) {
                    if (!it.key.startsWith(key)) {
                        try {
                            // addExact throws instead of wrapping past Int.MAX_VALUE, and the
                            // overflow is rethrown with its own message.
                            count = Math.addExact(count, 1)
                        } catch (ex: ArithmeticException) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                }
            }
        }
        Logger2.debugFormatted("isSendable() count: $count")
        if (count <= 0) {
            return false
        } else {
            // With no stored send time the default is 0, so the elapsed time equals now() itself.
            val lastSentAt = storage.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)
            val elapsedTime = TimeProvider.now() - lastSentAt
            Logger2.debugFormatted("isSendable() interval: $elapsedTime, count: $count, minimum interval: $interval")
            return elapsedTime >= interval
        }
    }

    override fun saveStats(
        statState: StatState,
        stat: Stat
    ): Boolean {
        Logger2.debugFormatted(">> DailyStatRepository::saveStats(stat: $stat) state: $statState")
        if (stat is DailyStat) {
            when (statState) {
                StatState.DISABLED -> {
                    return false
                }
                // PENDING and the active states both persist immediately, because this repository
                // has no separate pending list.
                StatState.PENDING -> {
                    storage.save(stat)
                }
                StatState.ENABLED, StatState.COLLECT_ONLY -> {
                    storage.save(stat)
                }
            }
        } else {
            Logger2.debugFormatted(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }
        return true
    }

    override fun loadStats(loadLimitCount: Int): List<Stat> {
        val keys: MutableList<String> = ArrayList()
        storage.preferences.all.forEach {
            if (DailyRecordStore.isRecordKey(it.key)) {
                val key = DateUtils.format("yyyyMMdd", TimeProvider.now())
                if (key != null) {
                    if (!it.key.startsWith(key)) {
                        keys.add(it.key)
                    }
                }
            }
        }
        // Records with no string value, or for which StatParser returns null, are dropped before
        // take, so the limit counts only parsed stats.
        return keys.mapNotNull {
            val value = storage.preferences.getString(it, null)
            if (value != null) {
                StatParser.parse(value)
            } else {
                null
            }
        }.take(loadLimitCount)
    }

    override fun onStatsSent(stats: List<Stat>, e: ApiException?) {
        Logger2.debugFormatted(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e == null) {
            val now = TimeProvider.now()
            storage.updateLastSentAt(now)
            // Only DailyStat keys are deleted. On an error nothing is updated or removed, so the
            // records stay for the next attempt.
            val keys = stats.filterIsInstance<DailyStat>().map { it.getKey() }.toSet()
            storage.deleteRecords(keys)
        }
    }

    override fun clearDisallowedStats(allowSet: Set<StatKind>) {
        storage.clearDisallowedStats(allowSet)
    }

    override fun clearAll() {
        storage.clearAll()
    }
}
