/*
 * Buffers BaseStat objects for sending and mirrors each save into RealtimeStatStore. Like the
 * default repository, it keeps a pending list for the PENDING state and a cache that holds
 * loadable stats. It also rejects a stat that equals one already sent or already cached.
 * onStatsSent assumes the sent batch is the head of the cache and drops that many entries from the
 * front. isSendable sends once the cache reaches minStatCount, or earlier once the minimum
 * interval since the last send has passed.
 */
package app.stat.repository

import android.content.Context
import app.chat.send.TimeProvider
import app.logging3.Logger2
import app.stats.BaseStat
import app.stats.RealtimeStatStore
import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatKind
import app.stats.StatManager.StatState
import exception.ApiException

internal class NotificationStatRepository(
    context: Context, appId: String
) : StatRepository {
    private val storage: RealtimeStatStore by lazy { RealtimeStatStore(context, appId) }

    private val cachedStats: MutableList<BaseStat> = mutableListOf()
    private val pendingStats = arrayListOf<BaseStat>()
    /**
     * Compared with equals and hashCode; entries are added on each successful send, and nothing in
     * this class removes them.
     */
    private val sentStats = hashSetOf<Stat>()

    override fun restoreStats() {
        // Restored stats start as pending, so they reach the cache only through
        // onStatStatusChanged.
        pendingStats.addAll(storage.loadStats())
    }

    override fun onStatStatusChanged(
        statState: StatState,
        statConfig: StatConfig
    ) {
        Logger2.debugFormatted(">> NotificationStatRepository::onStatStatusChanged() stats: $statState")
        when (statState) {
            StatState.DISABLED -> {
                clearAll()
            }
            StatState.ENABLED, StatState.COLLECT_ONLY -> {
                // Copying and clearing under one lock keeps a concurrently added stat from being
                // moved twice or lost.
                val stats = synchronized(pendingStats) { pendingStats.toList().also { pendingStats.clear() } }
                for (it in stats) {
                    saveStats(statState, it)
                }
            }
            else -> {}
        }
    }

    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        val count = cachedStats.size
        val minStatCount = statConfig.minStatCount
        val lowerThreshold = statConfig.lowerThreshold

        Logger2.debugFormatted("++ NotificationStatRepository appendStatAsJson. count: $count, minStatCount: $minStatCount, lowerThreshold=$lowerThreshold")
        if (count > lowerThreshold) {
            // Example with lowerThreshold 0 and minStatCount 10: a count of 10 is sendable at
            // once, while a count of 3 depends on the interval check below.
            val flag = count >= minStatCount
            val lastSentAt: Long = storage.preferences
                .getLong("PREFERENCE_KEY_LAST_SENT_AT", TimeProvider.now())
            if (!flag && lastSentAt > 0L) {
                val minimumInterval = statConfig.minIntervalSec * 1_000L
                val elapsedTime: Long = TimeProvider.now() - lastSentAt
                Logger2.debugFormatted("interval: $elapsedTime, minInterval: $minimumInterval")
                if (elapsedTime >= minimumInterval) {
                    return true
                }
            }
            return flag
        }
        return false
    }

    override fun saveStats(
        statState: StatState,
        stat: Stat
    ): Boolean {
        Logger2.debugFormatted(">> NotificationStatRepository::saveStats(stat: $stat) state: $statState")
        if (stat is BaseStat) {
            synchronized(sentStats) {
                // Rejects re-delivery of a stat already sent in this instance, before any state
                // handling.
                if (sentStats.contains(stat)) {
                    Logger2.debugFormatted(">> NotificationStatRepository::appendStats(stat: $stat) already sent")
                    return false
                }
            }
            synchronized(cachedStats) {
                // The cache check blocks duplicates only against cached stats, not against pending
                // ones.
                if (cachedStats.contains(stat)) {
                    Logger2.debugFormatted(">> NotificationStatRepository::appendStats(stat: $stat) already cached")
                    return false
                }
            }
            when (statState) {
                StatState.DISABLED -> {
                    return false
                }
                StatState.PENDING -> {
                    synchronized(pendingStats) { pendingStats.add(stat) }
                    storage.addStat(stat)
                }
                StatState.ENABLED, StatState.COLLECT_ONLY -> {
                    synchronized(cachedStats) { cachedStats.add(stat) }
                    storage.addStat(stat)
                }
            }
        } else {
            Logger2.debugFormatted(">> NotificationStatRepository::appendStats(stat: $stat) invalid stat type")
            return  false
        }
        return true
    }

    override fun loadStats(loadLimitCount: Int): List<Stat> {
        return synchronized(cachedStats) { cachedStats.take(loadLimitCount) }
    }

    override fun onStatsSent(stats: List<Stat>, e: ApiException?) {
        Logger2.debugFormatted(">> NotificationStatRepository::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e == null) {
            val remaining = synchronized(cachedStats) {
                val list2: List<BaseStat> = try {
                    // Example: with 5 cached and 3 sent, the last 2 are kept. If more stats were
                    // sent than are cached, subList throws and the cache becomes empty.
                    cachedStats.subList(stats.size, cachedStats.size).toList()
                } catch (ex: Exception) {
                    emptyList()
                }
                cachedStats.clear()
                cachedStats.addAll(list2)
                Logger2.debugFormatted("sent stats: ${stats.size}, remaining: ${list2.size}, cached stat count: ${cachedStats.size}")
                list2
            }
            synchronized(sentStats) {
                // Recording sent stats makes later saveStats calls with equal stats return false.
                sentStats.addAll(stats)
            }
            storage.updateLastSentAt(TimeProvider.now())
            // The store is cleared and then rewritten with only the remaining stats, so it matches
            // the cache after a send.
            storage.clearStats()
            storage.saveStats(remaining)
        }
    }

    override fun clearDisallowedStats(allowSet: Set<StatKind>) {
        // Removes disallowed kinds from the cache, the pending list and the store; sentStats is
        // left as it is.
        synchronized(cachedStats) { cachedStats.removeAll { !allowSet.contains(it.type) } }
        synchronized(pendingStats) { pendingStats.removeAll { !allowSet.contains(it.type) } }
        storage.clearDisallowedStats(allowSet)
    }

    override fun clearAll() {
        synchronized(cachedStats) { cachedStats.clear() }
        synchronized(pendingStats) { pendingStats.clear() }
        storage.clearAll()
    }
}
