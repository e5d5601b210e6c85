package app.stats.store

import app.async.ApiResult
import app.logging2.Logger2
import app.stat.repository.StatManager
import app.stat.repository.StatRepository
import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatConfigType
import app.stats.StatKind
import app.stats.StatManager.StatState
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Sends one kind of stat ([type]) from its [repository] through [flush] when the repository says
 * enough is there, on its own thread, after the given delay or a random one within the config's
 * delay range. With [sendsOnAuthOnly] only a send asked for on authentication goes out.
 */
internal class StatFlusher(
    val type: StatConfigType,
    override val repository: StatRepository,
    private val flush: (List<Stat>) -> ApiResult<Unit>,
    private val sendsOnAuthOnly: Boolean
) : StatManager {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    override fun saveStats(statState: StatState, stat: Stat): Boolean = repository.saveStats(statState, stat)

    override fun prepareSend(statConfig: StatConfig, allowSet: Set<StatKind>, fromAuth: Boolean, loadLimit: Long?) {
        if (sendsOnAuthOnly && !fromAuth) return
        if (!repository.isSendable(statConfig, fromAuth)) return
        val delayMs = loadLimit ?: Random.nextLong(TimeUnit.SECONDS.toMillis(statConfig.requestDelayRangeSec) + 1)
        Logger2.debug("$type stats are sent in $delayMs ms")
        executor.schedule({ send(statConfig, allowSet) }, delayMs, TimeUnit.MILLISECONDS)
    }

    private fun send(statConfig: StatConfig, allowSet: Set<StatKind>) {
        val stats = repository.loadStats(statConfig.maxStatCountPerRequest)
        val allowed = stats.filter { allowSet.contains(it.type) }
        if (allowed.isEmpty()) return
        val result = flush(allowed)
        repository.onStatsSent(stats, (result as? ApiResult.Failure)?.exception)
    }

    override fun onStatStatusChanged(statState: StatState, statConfig: StatConfig) =
        repository.onStatStatusChanged(statState, statConfig)

    override fun clearDisallowedStats(allowSet: Set<StatKind>) = repository.clearDisallowedStats(allowSet)

    override fun destroy() {
        executor.shutdownNow()
    }
}
