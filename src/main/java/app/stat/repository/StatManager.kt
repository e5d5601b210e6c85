/*
 * Declares a stats coordinator that saves stats according to StatState, prepares sends from a
 * config, the allowed kinds, an auth flag and an optional load limit, follows state changes, and
 * exposes its StatRepository.
 */
package app.stat.repository

import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatKind
import app.stats.StatManager.StatState

internal interface StatManager {
    fun saveStats(statState: StatState, stat: Stat): Boolean
    val repository: StatRepository
    fun prepareSend(statConfig: StatConfig, allowSet: Set<StatKind>, fromAuth: Boolean, loadLimit: Long?)
    fun onStatStatusChanged(statState: StatState, statConfig: StatConfig)
    fun clearDisallowedStats(allowSet: Set<StatKind>)
    fun destroy()
}
