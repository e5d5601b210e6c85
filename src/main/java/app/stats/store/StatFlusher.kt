package app.stats.store

import app.async.ApiResult
import app.stat.repository.StatRepository
import app.stats.Stat
import app.stats.StatConfig
import app.stats.StatConfigType
import app.stats.StatKind
import app.stats.StatManager.StatState
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import app.stat.repository.StatManager as StatSender

/**
 * Sends one kind of stats ([configType]) from its [repository]: when the repository finds a batch
 * due, the batch goes to [onFlush] (the upload) after a delay, and the repository drops it once
 * the upload went through or keeps it for the next try. One send waits at a time.
 */
internal class StatFlusher(
    private val configType: StatConfigType,
    override val repository: StatRepository,
    private val onFlush: (List<Stat>) -> ApiResult<Unit>,
    /** Whether a due batch goes at once rather than after a random part of the config's delay range. */
    private val sendsAtOnce: Boolean
) : StatSender {
    private val scheduler = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "st-${configType.value}").apply { isDaemon = true }
    }
    private var pendingSend: Future<*>? = null

    override fun saveStats(statState: StatState, stat: Stat): Boolean = repository.saveStats(statState, stat)

    /** [loadLimit] is the delay in milliseconds the caller asks for; without it the flusher picks one. */
    @Synchronized
    override fun prepareSend(statConfig: StatConfig, allowSet: Set<StatKind>, fromAuth: Boolean, loadLimit: Long?) {
        if (pendingSend?.isDone == false || !repository.isSendable(statConfig, fromAuth)) {
            return
        }
        val range = statConfig.requestDelayRangeSec * 1000L
        val delayMs = loadLimit ?: if (sendsAtOnce || range <= 0L) 0L else Random.nextLong(range)
        pendingSend = scheduler.schedule({ send(statConfig, allowSet) }, delayMs, TimeUnit.MILLISECONDS)
    }

    private fun send(statConfig: StatConfig, allowSet: Set<StatKind>) {
        repository.clearDisallowedStats(allowSet)
        val stats = repository.loadStats(statConfig.maxStatCountPerRequest)
        if (stats.isEmpty()) {
            return
        }
        val result = onFlush(stats)
        repository.onStatsSent(stats, (result as? ApiResult.Failure)?.exception)
    }

    override fun onStatStatusChanged(statState: StatState, statConfig: StatConfig) =
        repository.onStatStatusChanged(statState, statConfig)

    override fun clearDisallowedStats(allowSet: Set<StatKind>) = repository.clearDisallowedStats(allowSet)

    override fun destroy() {
        scheduler.shutdownNow()
    }
}
