/*
 * Buffers TypedStat objects in two in-memory lists and mirrors each save into LocalCacheStatStore.
 * pendingStats holds stats saved while the state is PENDING, plus everything restored from the
 * store. cachedStats holds the stats that can be loaded for sending. A switch to ENABLED or
 * COLLECT_ONLY moves pending stats into the cache through saveStats, and DISABLED clears
 * everything. loadStats hands out the head of the cache, and on success onStatsSent removes
 * exactly those objects and rewrites the store with the rest.
 */
package app.stat.repository

import android.content.Context
import app.chat.send.TimeProvider
import app.logging3.Logger2
import app.stats.LocalCacheStatStore
import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatKind
import app.stats.TypedStat
import app.stats.StatManager.StatState
import exception.ApiException

internal class DefaultStatRepository(
    context: Context, appId: String
) : StatRepository {
    private val storage: LocalCacheStatStore by lazy { LocalCacheStatStore(context, appId) }

    private val cachedStats: MutableList<TypedStat> = mutableListOf()
    private val pendingStats = arrayListOf<TypedStat>()

    override fun restoreStats() {
        // Restored stats go to pendingStats, not the cache, so they become loadable only after a
        // state change to ENABLED or COLLECT_ONLY.
        pendingStats.addAll(storage.loadStats())
    }

    override fun onStatStatusChanged(
        statState: StatState,
        statConfig: StatConfig
    ) {
        Logger2.debugFormatted(">> DefaultStatRepository::onStatStatusChanged() stats: $statState")
        when (statState) {
            StatState.DISABLED -> {
                clearAll()
            }
            StatState.ENABLED, StatState.COLLECT_ONLY -> {
                // Snapshotting and clearing under one lock means a stat added concurrently is
                // either moved now or stays pending, never both.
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

        Logger2.debugFormatted("++ DefaultStatRepository appendStatAsJson. count: $count lowerThreshold=$lowerThreshold, fromAuth=$fromAuth")
        // The cache must exceed lowerThreshold first; with lowerThreshold 0, at least one cached
        // stat is needed.
        if (count > lowerThreshold) {
            if (fromAuth) {
                val lastSentAt: Long = storage.preferences
                    .getLong("PREFERENCE_KEY_LAST_SENT_AT", TimeProvider.now())
                val minimumInterval = statConfig.minIntervalSec * 1_000L
                val elapsedTime: Long = TimeProvider.now() - lastSentAt
                Logger2.debugFormatted("++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $elapsedTime, minInterval: $minimumInterval")
                if (elapsedTime >= minimumInterval) {
                    return true
                }
            } else {
                // sendable when the count equals minStatCount or is a multiple of 20
                val minCountMod = 20
                // Example with minStatCount 5: counts 5, 20 and 40 are sendable, while 7 is not. A
                // negative minStatCount never sends from this branch.
                return minStatCount >= 0 && (count == minStatCount || count.mod(minCountMod) == 0)
            }
        }

        return false
    }

    override fun saveStats(
        statState: StatState,
        stat: Stat
    ): Boolean {
        Logger2.debugFormatted(">> DefaultStatRepository::saveStats(stat: $stat) state: $statState")
        if (stat is TypedStat) {
            when (statState) {
                StatState.DISABLED -> {
                    return false
                }
                StatState.PENDING -> {
                    synchronized(pendingStats) { pendingStats.add(stat) }
                    // Pending stats are persisted too, so restoreStats can bring them back into
                    // pendingStats.
                    storage.addStat(stat)
                }
                StatState.ENABLED, StatState.COLLECT_ONLY -> {
                    synchronized(cachedStats) {
                        cachedStats.add(stat)
                        // The store append happens inside the cache lock, so concurrent saves
                        // reach the store in the same order as the cache.
                        storage.addStat(stat)
                    }
                }
            }
        } else {
            Logger2.debugFormatted(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return  false
        }
        return true
    }

    override fun loadStats(loadLimitCount: Int): List<Stat> {
        // take copies the head into a new list, so the caller can hold it while the cache keeps
        // changing.
        return synchronized(cachedStats) { cachedStats.take(loadLimitCount) }
    }

    override fun onStatsSent(stats: List<Stat>, e: ApiException?) {
        Logger2.debugFormatted(">> DefaultStatRepository::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e == null) {
            synchronized(cachedStats) {
                // Sent stats are matched by identity, so stats removed from the cache since
                // loadStats do not change which cached entries count as sent.
                val list2: List<TypedStat> = cachedStats.filter { c -> stats.none { it === c } }
                cachedStats.clear()
                cachedStats.addAll(list2)
                Logger2.debugFormatted("sent stats: ${stats.size}, remaining: ${list2.size}, cached stat count: ${cachedStats.size}")
                // The store is replaced with exactly the remaining cached stats, keeping it in
                // step with cachedStats.
                storage.clearStats()
                storage.saveStats(list2)
            }
            // On an error nothing is removed, so the same stats are loaded again on the next
            // attempt.
            storage.updateLastSentAt(TimeProvider.now())
        }
    }

    override fun clearDisallowedStats(allowSet: Set<StatKind>) {
        // Disallowed kinds are removed from both lists and from the store, so they can be neither
        // loaded nor restored.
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
