package app.stat.repository

import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatKind
import app.stats.StatManager.StatState
import exception.ApiException

/**
 * Keeps one kind of stat until it is sent: what is saved, when enough is there to send, what a
 * send takes, and what is dropped after it.
 */
internal interface StatRepository {
    fun restoreStats()
    fun onStatStatusChanged(statState: StatState, statConfig: StatConfig)
    fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean
    fun saveStats(statState: StatState, stat: Stat): Boolean
    fun loadStats(loadLimitCount: Int): List<Stat>
    fun onStatsSent(stats: List<Stat>, e: ApiException?)
    fun clearDisallowedStats(allowSet: Set<StatKind>)
    fun clearAll()
}
