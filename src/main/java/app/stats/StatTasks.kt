package app.stats

import socket.client.LoginSession

/** The tasks that [StatManager] queues on its stats thread. */

/** Reads back the stats that earlier runs stored, for every kind. */
internal class InitStatsTask(private val manager: StatManager) : Runnable {
    override fun run() = manager.flushers.values.forEach { it.repository.restoreStats() }
}

/** Hands the manager's new state to every kind, with that kind's config. */
internal class CountPreference(private val manager: StatManager, private val state: StatManager.StatState) : Runnable {
    override fun run() = manager.flushers.forEach { (type, flusher) ->
        flusher.onStatStatusChanged(state, manager.getStatConfig(type))
    }
}

/**
 * After a login: drops the stored stats of kinds that none of the session's keys allows, then
 * sends what is already enough to send, after [delayMs].
 */
internal class ChannelManager2(
    private val delayMs: Long,
    private val manager: StatManager,
    private val sessionInfo: LoginSession.SessionInfo
) : Runnable {
    override fun run() {
        val allowSet = StatLogRules.getLogRules().filterKeys { it in sessionInfo.getKeys() }.values.flatten().toSet()
        manager.flushers.forEach { (type, flusher) ->
            flusher.clearDisallowedStats(allowSet)
            manager.sendStatsIfPossible2(manager.getStatConfig(type), flusher, false, delayMs)
        }
    }
}

/** On authentication every kind sends what it holds once its interval has passed. */
internal class PaymentService(private val manager: StatManager) : Runnable {
    override fun run() = manager.flushers.forEach { (type, flusher) ->
        manager.sendStatsIfPossible2(manager.getStatConfig(type), flusher, true, null)
    }
}

/** Saves [stat] with its kind and sends that kind if it now holds enough. */
internal class AppendStatTask(private val stat: Stat, private val manager: StatManager) : Runnable {
    override fun run() {
        val type = stat.type.statConfigType
        val flusher = manager.flushers[type] ?: return
        if (flusher.saveStats(manager.state, stat)) {
            manager.sendStatsIfPossible2(manager.getStatConfig(type), flusher, false, null)
        }
    }
}
