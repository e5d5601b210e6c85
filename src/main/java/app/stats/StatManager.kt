/*
 * Gates stat collection and upload on a state machine that commands drive: a login success sets
 * ENABLED, COLLECT_ONLY or DISABLED from the session's rule keys, a reset returns to PENDING, and
 * a disable command sets DISABLED. Appended stats and state-change bookkeeping run as tasks on one
 * background executor. Three StatFlusher instances, one per config type, hand batches back to
 * onStatFlushed for upload. Configs start with defaults and each login overwrites them in place,
 * and a persisted device id tags every upload request.
 */
package app.stats

import app.async.ApiResult
import app.async.ExecutorUtils
import app.async.ThreadUtils
import app.command.Command
import app.command.CommandListener
import app.command.SessionServicesCommand
import app.command.session.DisableCommand
import app.command.session.MissingLoginAuthCommand
import app.command.ResetCommand
import exception.ApiException
import app.logging2.Logger2
import app.network.ApiClient
import socket.client.LoginSession
import app.network.SectionState
import app.request.NotificationStatRequest
import app.request.StatRequest
import app.stat.repository.DailyStatRepository
import app.stat.repository.DefaultStatRepository
import app.stat.repository.NotificationStatRepository
import app.stats.store.StatFlusher
import app.stat.repository.StatManager as StatSender
import socket.command.LoginCommand
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class StatManager(
    private val config: ApiClient,
    private val uploader: SectionState
) : CommandListener {

    enum class StatState {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY
    }

    /**
     * Starts as PENDING, so sends and uploads stay blocked until a login or command sets another
     * state; it is written only through updateState.
     */
    var state = StatState.PENDING
        private set
    /**
     * Counts upload failures since the last successful upload or login, and onStatFlushed checks
     * it against its limit.
     */
    private val retryCount = AtomicInteger(0)
    /**
     * Kinds named by the rules whose keys the last login session enabled; every rule's kinds until a login is applied.
     */
    private var enabledTypes: Set<StatKind> = StatLogRules.getLogRules().values.flatten().toSet()
    /**
     * Built once in init with DEFAULT, DAILY and NOTIFICATION entries; the map never changes, but
     * applyLoginInfo mutates the StatConfig objects inside it.
     */
    private val configs: Map<StatConfigType, StatConfig>
    val flushers: Map<StatConfigType, StatFlusher>
    /**
     * Every background task of this class is submitted here, including the init task, appends,
     * state bookkeeping and post-login work.
     */
    private val executor: ExecutorService = ThreadUtils.createSingleThreadExecutor(
        "st-bw",
        "newSingleThreadExecutor(…actory(threadNamePrefix))"
    )
    /**
     * Lazy, so the preferences are opened only when the first upload needs the device id.
     */
    private val preferencesLazy = lazy { StatsPreferencesProvider(config.context) }

    init {
        // Each flusher calls back into onStatFlushed to upload; only DAILY passes true as the last
        // argument.
        flushers = mapOf(
            Pair(StatConfigType.DAILY, StatFlusher(
                StatConfigType.DAILY,
                DailyStatRepository(config.context, config.appId),
                ::onStatFlushed,
                true
            )),
            Pair(StatConfigType.DEFAULT, StatFlusher(
                StatConfigType.DEFAULT,
                DefaultStatRepository(config.context, config.appId),
                ::onStatFlushed,
                false
            )),
            Pair(StatConfigType.NOTIFICATION, StatFlusher(
                StatConfigType.NOTIFICATION,
                NotificationStatRepository(config.context, config.appId),
                ::onStatFlushed,
                false
            ))
        )
        // DAILY differs from the defaults only by a one-day minimum interval (86400 seconds
        // instead of 10800).
        val value = mapOf(
            Pair(StatConfigType.DEFAULT, StatConfig()),
            Pair(StatConfigType.DAILY, StatConfig(minIntervalSec = TimeUnit.DAYS.toSeconds(1L))),
            Pair(StatConfigType.NOTIFICATION, StatConfig())
        )
        this.configs = value
        // Submitted after flushers and configs are both assigned, so the task sees both fields
        // set.
        ExecutorUtils.submit(this.executor, InitStatsTask(this))
    }

    @Synchronized
    fun updateState(state: StatState) {
        // Compared before assigning, so the bookkeeping task runs only on a real transition;
        // setting ENABLED twice submits it once.
        val changed = this.state != state
        this.state = state
        if (changed) {
            ExecutorUtils.submit(this.executor, CountPreference(this, state))
        }
    }

    fun applyLoginInfo(loginInfo: LoginSession) {
        val sessionInfo = loginInfo.sessionInfo
        // Example: keys {allow_sdk_noti_stats_log_publish} give {NOTIFICATION_STATS}; keys that
        // name no rule give an empty set, so later sends pass no kinds.
        enabledTypes = StatLogRules.getLogRules().filterKeys { it in sessionInfo.getKeys() }.values.flatten().toSet()
        // Any rule key present means stats may be collected, and isEnabled then decides between
        // uploading (ENABLED) and collecting only.
        val state = if (!sessionInfo.getKeys().intersect(StatLogRules.getLogRules().keys).isEmpty()) {
            if (sessionInfo.isEnabled) {
                StatState.ENABLED
            } else {
                StatState.COLLECT_ONLY
            }
        } else {
            StatState.DISABLED
        }
        updateState(state)
        // A new login clears the failure count, so uploads stopped by the retry limit can resume.
        retryCount.set(0)
        ExecutorUtils.submit(executor, ChannelManager2(0, this, sessionInfo))
        // Each configType is looked up by its value, and a type missing from the login map keeps
        // its current settings.
        val defaultConfig = loginInfo.statConfig
        for (configType in configs.keys) {
            defaultConfig[configType.value]?.let { loginConfig ->
                configs[configType]?.let {
                    it.minStatCount = loginConfig.minStatCount
                    it.minIntervalSec = loginConfig.minIntervalSec
                    it.maxStatCountPerRequest = loginConfig.maxStatCountPerRequest
                    it.lowerThreshold = loginConfig.lowerThreshold
                    it.requestDelayRangeSec = loginConfig.requestDelayRangeSec
                }
            }
        }
    }

    /**
     * Only ENABLED lets a send go ahead, and the sender gets a fresh copy of enabledTypes, so
     * changes it makes never touch this field.
     */
    fun sendStatsIfPossible2(config: StatConfig, sender: StatSender, force: Boolean, delay: Long?) {
        Logger2.debug(">> sendStatsIfPossible() state: $state, statConfig: $config, delayMs: $delay")
        if (state != StatState.ENABLED) {
            return
        }
        sender.prepareSend(config, enabledTypes.toMutableSet(), force, delay)
    }

    fun appendStat(stat: Stat) {
        Logger2.verbose("append(stat: $stat) state: $state")
        // Local cache event stats are dropped while useLocalCache is off; every other stat is
        // queued whatever the current state.
        if (stat is LocalCacheEventStat && !config.useLocalCache) {
            Logger2.verbose("ignoring local cache event stat because useLocalCache is false.")
            return
        }
        ExecutorUtils.submit(this.executor, AppendStatTask(stat, this))
    }

    fun getStatConfig(configType: StatConfigType): StatConfig {
        // Returns the shared instance, so later login updates show through it; a type without an
        // entry gets a fresh default that no login updates.
        return configs[configType] ?: StatConfig()
    }

    @Synchronized
    private fun onStatFlushed(stats: List<Stat>): ApiResult<Unit> {
        val stats_list = stats
        Logger2.debug(">> onStatFlushed() stats: " + stats.size + ", retryCount: " + retryCount)

        if (state != StatState.ENABLED) {
            return ApiResult.Failure(
                ApiException(
                    "The upload request failed due to the state is not enabled",
                    800220
                ),
                false
            )
        }
        // Example: after 21 failures in a row retryCount is 21, so the next flush switches to
        // COLLECT_ONLY and returns a failure without sending.
        if (retryCount.get() > 20) {
            updateState(StatState.COLLECT_ONLY)
            return ApiResult.Failure(
                ApiException(
                    "The upload request failed due to the retry count being exceeded.",
                    800270
                ),
                false
            )
        }

        // The first stat's type picks the request class for the whole batch; an empty list throws
        // here, and a mixed batch is sent under the first stat's type.
        val statType = stats_list.first().type.statConfigType
        val prefs = preferencesLazy.value
        // The id is created once and persisted, so all later uploads reuse it; apply() writes
        // asynchronously.
        var deviceId = prefs.statsPreferences.getString("PREFERENCE_KEY_STAT_DEVICE_ID", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            prefs.statsPreferences.edit().putString("PREFERENCE_KEY_STAT_DEVICE_ID", deviceId).apply()
        }

        val uploadCommand: StatRequest = if (statType == StatConfigType.NOTIFICATION) {
            NotificationStatRequest(deviceId, stats_list.map { it.toJson() })
        } else {
            StatRequest(deviceId, stats_list.map { it.toJson() })
        }

        val result = uploader.send(uploadCommand)
        if (result is ApiResult.Failure) {
            // Code 403200 also stops uploads by switching to COLLECT_ONLY, and every failure, this
            // one included, counts toward the retry limit.
            if (result.exception.code == 403200) {
                updateState(StatState.COLLECT_ONLY)
            }
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }
        return result
    }

    override fun onCommand(command: Command) {
        if (command is ResetCommand) {
            updateState(StatState.PENDING)
        } else if (command is SessionServicesCommand) {
            // Tested inside the SessionServicesCommand branch, so it only matches a command that
            // is also a SessionServicesCommand.
            if (command is MissingLoginAuthCommand) {
                // applying login info without one fails
                throw NullPointerException()
            }
            Logger2.verbose("onAuthenticated. state: $state")
            // The state stays as it is here; the submitted task runs later on the executor.
            ExecutorUtils.submit(executor, PaymentService(this))
        } else if (command is LoginCommand.LoginSuccessCommand) {
            applyLoginInfo(command.session)
        } else if (command is DisableCommand) {
            // Commands matching none of these branches are ignored.
            updateState(StatState.DISABLED)
        }
    }
}
