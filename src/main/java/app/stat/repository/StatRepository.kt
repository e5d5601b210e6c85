package app.stat.repository

import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatKind
import app.stats.StatManager.StatState
import exception.ApiException

/** Where one kind of stats waits to be sent: kept across restarts, read back in batches. */
internal interface StatRepository {
    /** Reads back what an earlier run stored. */
    fun restoreStats()

    fun onStatStatusChanged(statState: StatState, statConfig: StatConfig)

    /** Whether enough has gathered, or enough time has passed, for a batch to go. */
    fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean

    /** Keeps [stat] unless [statState] or the stat's kind refuses it; false when refused. */
    fun saveStats(statState: StatState, stat: Stat): Boolean

    /** Up to [loadLimitCount] stats, the oldest first, for one upload. */
    fun loadStats(loadLimitCount: Int): List<Stat>

    /** After an upload of [stats]: drops them when it went through ([e] null), keeps them otherwise. */
    fun onStatsSent(stats: List<Stat>, e: ApiException?)

    fun clearDisallowedStats(allowSet: Set<StatKind>)

    fun clearAll()
}
