package app.collection

import app.async.AckTimer
import app.async.ExecutorUtils
import app.async.SerialExecutor
import app.changelog.ChangelogTokenStore
import app.chat.send.GroupMessageService
import app.chat.send.MessageRepository
import app.chat.send.MessageStore
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.channel.group.onGroupChannel
import app.data.MessageChangeResult
import exception.ApiException
import app.handler.EventHandler
import app.logging2.Logger2 as Logger
import app.member.MemberState
import app.member.MutedState
import app.member.RestrictionInfo
import chat.message.BaseMessage
import chat.message.ReplyType
import app.chat2.SortDirection as SortOrder
import chat.query.params.MessageListParams
import app.state.CollectionState
import app.stats.CacheEvent
import app.stats.LocalCacheEventStat
import app.stats.MeasuredOn
import app.stats.StatManager
import app.sync.SyncEvent
import app.timeout.MuteTimeoutCallback
import app.util2.EventDispatch
import java.util.concurrent.atomic.AtomicLong as TimestampHolder
import app.util.channelRefreshErrorCodes
import sdk.connection.DispatchAction
import sdk.connection.SendbirdContext
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Base for a message list that is bound to one channel. It merges cached, live and gap-filled
 * messages into one sorted store and reports changes to eventHandler. Construction moves the state
 * to CREATED and queues the startup task on the serial worker executor.
 */
abstract class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    chatManager: ChannelManager,
    statManager: StatManager,
    internal val collectionParams: GroupMessageService,
    chatContext: DispatchAction,
    clientState: String,
    channel: GroupChannel,
    internal val params: MessageListParams,
    internal val startTimestamp: Long,
    private val prefetchOnReconnect: Boolean
) : ReactionController(
    context,
    chatManager,
    statManager,
    chatContext,
    clientState
) {

    var eventHandler: EventHandler? = null
    @Volatile
    var cacheMode: CacheStrategyType? = null
    val className: String by lazy { this::class.java.simpleName }

    /**
     * hasNext starts false only when startTimestamp is Long.MAX_VALUE, meaning the view opens at
     * the newest message.
     */
    @Volatile
    var hasNext = startTimestamp != Long.MAX_VALUE
        private set

    @Volatile
    var hasPrevious = true
        private set

    private var changelogToken: String? = null
    @Suppress("UNCHECKED_CAST")
    var channel: T = channel as T

    protected val messageRepository = MessageRepository(
        context,
        channel,
        params,
        chatManager,
        collectionParams
    )

    protected val cachedMessages = MessageStore(if (params.reverse) SortOrder.DESC else SortOrder.ASC)

    /**
     * A startTimestamp of 0 is treated like Long.MAX_VALUE for the older bound.
     */
    val lastTs = TimestampHolder(Long.MAX_VALUE).apply {
        set(if (startTimestamp != 0L) startTimestamp else Long.MAX_VALUE)
    }
    /**
     * A startTimestamp of Long.MAX_VALUE puts the newer bound at 0.
     */
    val euTs = TimestampHolder(0L).apply {
        set(if (startTimestamp != Long.MAX_VALUE) startTimestamp else 0L)
    }

    /**
     * Separate serial executors let the previous, next and hit gap fills run without queueing
     * behind each other or behind the worker tasks.
     */
    private val workerExecutor = SerialExecutor.create("mc-w")
    private val nextGapExecutor = SerialExecutor.create("mc-ngap")
    private val previousGapExecutor = SerialExecutor.create("mc-pgap")
    private val hitGapExecutor = SerialExecutor.create("mc-hgap")

    private val uniqueId = UUID.randomUUID().toString()
    private var timeoutScheduler: AckTimer? = null

    private val cacheCallback: ReactionThreadListener = ReactionThreadListener(this)

    init {
        updateState(CollectionState.CREATED)
        ExecutorUtils.execute(workerExecutor, StartupTask(context, this, chatManager))
    }

    private val muteListener: MessageTimestampComparator = MessageTimestampComparator(this)

    fun hasNext(): Boolean {
        // Returns false until cache initialization has happened, whatever the stored flag holds.
        if (!collectionState.initializeCache()) {
            Logger.warn("Collection is not initialized.")
            return false
        }
        return hasNext
    }

    fun hasPrevious(): Boolean {
        if (!collectionState.initializeCache()) {
            Logger.warn("Collection is not initialized.")
            return false
        }
        return hasPrevious
    }

    fun isCurrentChannel(channelUrl: String) = channelUrl == channel.url

    protected fun notifyCacheUpsertResults2(results: MessageCacheUpsertResults) {
        Logger.info(">> $className::notifyCacheUpsertResults(). live: $isLive")

        eventHandler ?: return

        // Before the collection is live, only local pending, failed, canceled or resend events
        // pass, and only after initialization has started.
        if (!isLive) {
            if (!collectionState.initializeStarted()) {
                return
            }

            if (!results.collectionEventSource.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: ${results.collectionEventSource}")
        }

        val source = results.collectionEventSource.toString()

        val added = results.addedMessages
        val updated = results.updatedMessages
        Logger.dev(">> $className::notifyCacheUpsertResults(). context: $source, added: ${added.size}, updated: ${updated.size}, deleted: ${results.deletedMessages.size}")

        if (added.isNotEmpty()) {
            notifyMessagesAdded(results.collectionEventSource, added, fromEvent = false)
        }

        if (updated.isNotEmpty()) {
            notifyMessagesUpdated(results.collectionEventSource, updated, fromEvent = false)
        }

        if (results.deletedMessages.isNotEmpty()) {
            notifyMessagesDeleted(results.collectionEventSource, results.deletedMessages, fromEvent = false)
        }

        // Posted once per batch, and only when something changed.
        if (added.isNotEmpty() || updated.isNotEmpty() || results.deletedMessages.isNotEmpty()) {
            EventDispatch.post(this) { _ -> results.collectionEventSource.isPendingOrFailedSource }
        }
    }

    protected fun notifyChannelChange(source: CollectionEventType, detail: CacheEventDetail, channelUrl: String) {
        Logger.dev("source: $source, detail: $detail")

        // The hidden flag is written to the channel cache even when the collection is not live.
        // Only the handler notification is skipped.
        val cached: Boolean = channel.onGroupChannel { it.isHidden } ?: false
        channelManager.channelCacheManager.updateChannelHiddenState(channel.url, cached)

        if (!isLive) {
            return
        }

        EventDispatch.post(eventHandler, ContextDispatcher(source, detail, channelUrl))
    }

    /**
     * A refresh error or a membership state of NONE is reported as a channel change. Any other
     * membership state is reported as an update, and a muted state also schedules a mute check.
     */
    private fun handleChannelRefresh(source: CollectionEventType, detail: CacheEventDetail, e: ApiException?) {
        if (e != null) {
            notifyChannelChange(source, detail, channel.url)
            return
        }

        channel.onGroupChannel { groupChannel ->
            when (groupChannel.myMemberState) {
                MemberState.NONE -> notifyChannelChange(source, detail, groupChannel.url)
                else -> {
                    notifyChannelUpdated(source, detail)
                    when (groupChannel.myMutedState) {
                        MutedState.MUTED -> checkMuted(MutedState.MUTED)
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun notifyChannelUpdated(source: CollectionEventType, detail: CacheEventDetail) {
        Logger.dev("source: $source, detail: $detail")
        if (!isLive) {
            return
        }

        EventDispatch.post(eventHandler, ChannelContextDispatcher(channel, source, detail))
    }

    fun notifyMessagesAdded(
        source: CollectionEventType,
        messages: List<BaseMessage>,
        fromEvent: Boolean
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) {
            return
        }

        if (!isLive) {
            if (!collectionState.initializeStarted()) {
                return
            }

            if (!source.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: $source")
        }

        messages.forEach { it.applyPayloadFilter(params.messagePayloadFilter) }

        EventDispatch.post(eventHandler, MessageListDispatcher(messages, channel, source))
        if (fromEvent) {
            source.isPendingOrFailedSource
        }
    }

    fun notifyMessagesUpdated(
        source: CollectionEventType,
        messages: List<BaseMessage>,
        fromEvent: Boolean
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) {
            return
        }

        if (!isLive) {
            if (!collectionState.initializeStarted()) {
                return
            }

            if (!source.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: $source")
        }

        messages.forEach { it.applyPayloadFilter(params.messagePayloadFilter) }
        EventDispatch.post(eventHandler, MessageListRemover(messages, channel, source))
        if (fromEvent) {
            source.isPendingOrFailedSource
        }
    }

    fun notifyMessagesDeleted(
        source: CollectionEventType,
        messages: List<BaseMessage>,
        fromEvent: Boolean
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) {
            return
        }
        if (!isLive) {
            if (!collectionState.initializeStarted()) {
                return
            }

            if (!source.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: $source")
        }

        EventDispatch.post(eventHandler, MessageListUpdater(messages, channel, source))
        if (fromEvent) {
            source.isPendingOrFailedSource
        }
    }

    fun onHasNextResult(exactHasNext: Boolean?, result: MessageListHolder) {
        Logger.debug("hasNext?: $exactHasNext")

        // Counts are taken on each side of startTimestamp. Example: previousResultSize = 20 and 20
        // messages are cached before it, so hasPrevious = true. With 19 cached it is false.
        val countBefore = cachedMessages.countBefore(startTimestamp, fromInit = false)
        val countAfter = cachedMessages.countAfter(startTimestamp, fromInit = false)

        Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}], exactHasNext: $exactHasNext")
        Logger.debug("count before/after: [$countBefore / $countAfter]")
        hasPrevious = countBefore >= params.previousResultSize
        // An exact answer from the server wins. Without one, hasNext is true when a full page was
        // cached after the start.
        hasNext = exactHasNext ?: run {
            Logger.debug("manual hasNext")
            countAfter >= params.nextResultSize
        }
        Logger.debug("++ hasPrevious=$hasPrevious, hasNext=$hasNext")

        // When nothing newer exists, the store loads from cache every message after the newest one
        // it holds. Those messages go into the result, so the view reaches the latest.
        if (!hasNext) {
            cachedMessages.run {
                val list = addMessages(
                    messageRepository.loadNextFromCacheByEnd2(
                        endTs = newestMessage?.createdAt ?: 0L
                    )
                )

                Logger.debug("-- list size = ${list.size}")

                if (list.isNotEmpty()) {
                    result.messages.addAll(list)
                }
            }
        }

        // Loaded messages move lastTs and euTs to the oldest and newest createdAt values.
        updateCacheTimestamps()
    }

    private fun refreshChannel2(source: CollectionEventType, detail: CacheEventDetail) {
        Logger.debug("refreshChannel. $source")
        try {
            @Suppress("UNCHECKED_CAST")
            channel = fetchChannel(forceUpdate = false) as T
        } catch (e: ApiException) {
            Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
            // Only error codes listed in channelRefreshErrorCodes reach the handler. Any other
            // ApiException ends the refresh with no notification.
            when (e.code) {
                in channelRefreshErrorCodes -> handleChannelRefresh(source, detail, e)
            }
            return
        }
        handleChannelRefresh(source, detail, null)
    }

    open fun requestChangeLogs2() {
        Logger.debug(">> $className::requestChangeLogs()")

        if (!isLive) {
            return
        }

        messageRepository.requestMessageChangeLogs(
            object : ChangelogTokenStore {
                override fun getToken(): String? = changelogToken
                // The changelog starts from the oldest cached message. With an empty store it
                // falls back to the session's changelog base timestamp.
                override fun getTimestamp(): Long? = cachedMessages.oldestMessage?.run {
                    Logger.dev("oldestMessage=$messageId, ts=$createdAt")
                    createdAt
                } ?: context.sessionState.changelogInfo.changelogBaseTs.also {
                    Logger.dev("changelogBaseTs=$it")
                }

                override fun clearToken() {
                    changelogToken = null
                }
            },
            CacheManager(this)
        )
    }


    fun runBackSync(source: SyncEvent) {
        Logger.debug("runBackSync: $source")
        channelManager.channelCacheManager.syncManager.runBackSync(source, CacheListener(this))
    }

    private fun stopTimeoutScheduler() {
        Logger.debug("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    @Throws(ApiException::class)
    internal fun checkNotDisposed() {
        // CREATED and DISPOSED both throw. Every other state passes.
        when (collectionState) {
            CollectionState.CREATED -> throw ApiException("Collection has not been initialized.", 800100)
            CollectionState.DISPOSED -> throw ApiException("Collection has been disposed.", 800600)
            else -> {
            }
        }
    }

    private fun updateCacheTimestamps() = cachedMessages.run {
        Logger.debug("cachedMessages empty: $isEmpty")

        oldestMessage?.also {
            lastTs.set(it.createdAt)
        }

        newestMessage?.also {
            euTs.set(it.createdAt)
        }
    }

    protected fun classifyMessages(
        source: CollectionEventType,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")

        return messages.groupBy { message ->
            val belongsTo = params.belongsTo(message)
            when {
                // With nothing cached there is no range to compare with, so every message that
                // matches params is added.
                cachedMessages.isEmpty -> {
                    when {
                        belongsTo -> UpdateAction.ADD
                        else -> UpdateAction.NONE
                    }
                }

                else -> {
                    // The check locks the store, the same way the update, removal and delete paths
                    // do.
                    val contains = synchronized(cachedMessages) {
                        cachedMessages.messages.contains(message)
                    }
                    Logger.dev("++ contains = $contains, belongsTo = $belongsTo")

                    when {
                        belongsTo -> {
                            val ts = message.createdAt
                            // When the store is empty, the bounds come from the lastTs and euTs
                            // timestamps.
                            val latestTs = cachedMessages.oldestMessage?.createdAt
                                ?: lastTs.get()
                            val endTs = cachedMessages.newestMessage?.createdAt
                                ?: euTs.get()
                            // A message is shown if it falls inside the loaded range, or beyond an
                            // edge that has no more pages. Example: the loaded range is [100,
                            // 200], ts = 250 and hasNext = false, so the message is added. With
                            // hasNext = true it is not added, and it is deleted if it was cached.
                            val shouldAdd =
                                ((latestTs <= ts && ts <= endTs)
                                    || (ts <= latestTs && !hasPrevious)
                                    || (ts >= endTs && !hasNext))
                            Logger.dev(
                                "shouldAddMessageToView(). message: ${message.summarizedToString()}, " +
                                    "oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, " +
                                    "oldest/latestTs: [$latestTs/$endTs], " +
                                    "shouldAdd: $shouldAdd"
                            )

                            when {
                                shouldAdd -> when {
                                    contains -> UpdateAction.UPDATE
                                    else -> UpdateAction.ADD
                                }

                                else -> if (contains) UpdateAction.DELETE else UpdateAction.NONE
                            }
                        }

                        contains -> UpdateAction.DELETE
                        else -> UpdateAction.NONE
                    }
                }
            }
        }.let { classified ->
            val addedList = classified[UpdateAction.ADD].orEmpty()
            val updatedList = classified[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
            val deletedList = classified[UpdateAction.DELETE].orEmpty()

            if (params.replyType != ReplyType.NONE) {
                params.messagePayloadFilter.includeThreadInfo
            }

            // Adds, updates and removals run in that order on one store. A message therefore ends
            // up in only one of the three lists.
            cachedMessages.run {
                addMessages(addedList)
                synchronized(this) { updatedList.forEach(this::updateMessage) }
                synchronized(this) { this.messages.removeAll(deletedList) }
            }

            MessageCacheUpsertResults(source, addedList, updatedList, deletedList)
        }
    }

    override fun onAuthenticating2(fromReconnect: Boolean) {
        Logger.info(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    override fun onAuthenticated2() {
        Logger.info(">> BaseMessageCollection::onAuthenticated()")
        Logger.debug("prefetchMessagesOnReconnect: $prefetchOnReconnect, hasNext: $hasNext")
        // Without prefetch on reconnect, hasNext is forced true so that newer messages missed
        // while offline can be loaded.
        if (!prefetchOnReconnect) {
            hasNext = true
        }

        if (isLive) {
            ExecutorUtils.execute(workerExecutor, ChannelConnectTask(this))
        }
    }

    override fun onDisconnected3(logout: Boolean) {
        Logger.info(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        stopTimeoutScheduler()
    }

    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.debug("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")
        restrictionInfo?.also { info ->
            when (val endAt = info.remainingDuration) {
                in 1..Long.MAX_VALUE -> {
                    createTimeoutScheduler(endAt, MuteTimeoutCallback(this))
                }

                else -> {
                    stopTimeoutScheduler()
                }
            }
        } ?: stopTimeoutScheduler()
    }

    private fun createTimeoutScheduler(timeout: Long, callback: AckTimer.Callback) {
        Logger.debug("createTimeoutScheduler. timeout: $timeout, previous: $timeoutScheduler")
        // Only one timer runs at a time. Any earlier timer is stopped before the new one is
        // created.
        timeoutScheduler?.stop(true)

        // One second is added to the remaining mute time. Example: 30_000 ms remaining gives a
        // 31_000 ms delay.
        val delay = timeout + 1_000
        val timer = AckTimer(
            "bmc-auh",
            delay,
            delay,
            false,
            TimeoutHandler(this, callback),
            null
        )
        timer.start()
        timeoutScheduler = timer
    }

    private fun checkMuted(expectedMutedState: MutedState) {
        Logger.debug("checkMuted. expectedMutedState: $expectedMutedState")
        (channel as? GroupChannel)?.also { groupChannel ->
            ExecutorUtils.execute(workerExecutor, CheckMutedTask(this, expectedMutedState, groupChannel))
        }
    }

    /**
     * Gap
     */
    protected fun fillPreviousGap2(oldestTs: Long, latestTs: Long) {
        Logger.debug(">> $className::fillPreviousGap(). oldestTs=$oldestTs, latestTs=$latestTs")
        // Once the executor has been shut down in cleanUp2, gap requests are dropped.
        if (!ExecutorUtils.isAvailable(previousGapExecutor.executor)) {
            return
        }

        // Equal bounds leave no range to fetch.
        if (oldestTs == latestTs) {
            Logger.debug(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
            return
        }

        ExecutorUtils.execute(
            previousGapExecutor,
            FillPreviousGapTask(
                latestTs,
                this,
                oldestTs
            )
        )
    }

    protected fun fillNextGap2(oldestTs: Long, targetTs: Long, isPrefetch: Boolean) {
        Logger.debug(">> $className::fillNextGap(). isPrefetch: $isPrefetch, oldestTs=$oldestTs, targetTs=$targetTs, hasNext: $hasNext")
        if (!ExecutorUtils.isAvailable(nextGapExecutor.executor)) {
            return
        }

        ExecutorUtils.execute(
            nextGapExecutor,
            FillNextGapTask(
                oldestTs,
                isPrefetch && hasNext,
                this,
                targetTs
            )
        )
    }

    private fun appendLocalCacheEventStat2(measuredOn: MeasuredOn, event: CacheEvent) {
        val useCache = context.useLocalCache.get()
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredOn, event: $event, useCache: $useCache).")

        if (!useCache) {
            return
        }

        LocalCacheEventStat(
            channelUrl = channel.url,
            startTs = startTimestamp,
            measuredOn = measuredOn,
            event = event,
            labelId = context.options.statOptions.labelId,
            cacheMode = cacheMode?.name,
            isConverged = true,
            collectionId = uniqueId
        ).also {
            statManager.appendStat(it)
        }
    }

    override fun onMessageAdded2(
        source: CollectionEventType,
        channel: BaseChannel,
        message: BaseMessage
    ) {
        Logger.info(">> $className::onMessageAdded($source, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${this.channel.url}, hasNext: $hasNext")
        // Live messages for this channel are classified only when hasNext is false. If hasNext is
        // true, a newer range is still unloaded, so the message would not be contiguous with the
        // view and is left for gap filling.
        if (isCurrentChannel(channelUrl = channel.url) && !hasNext) {
            notifyCacheUpsertResults2(classifyMessages(source, listOf(message)))
        }
    }

    override fun onMessageUpdated2(
        list: List<BaseMessage>,
        channel: BaseChannel,
        source: CollectionEventType
    ) {
        Logger.debug(">> $className::onMessageUpdated($source, ${channel.url}, ${list.map { it.summarizedToString() }}). currentChannel: ${this.channel.url}")
        if (isCurrentChannel(channelUrl = channel.url)) {
            notifyCacheUpsertResults2(
                results = classifyMessages(source, list)
            )
        }
    }

    override fun onMessageDeleted2(
        source: CollectionEventType,
        channel: BaseChannel,
        msgId: Long
    ) {
        Logger.debug(">> $className::onMessageDeleted($source, ${channel.url}, $msgId). currentChannel: ${this.channel.url}")
        if (isCurrentChannel(channel.url)) {
            // The find and the remove happen under one lock, so a message is removed and reported
            // at most once.
            val removed = synchronized(cachedMessages) {
                cachedMessages.messages.firstOrNull { it.messageId == msgId }?.also {
                    cachedMessages.messages.remove(it)
                }
            }
            removed?.also {
                notifyMessagesDeleted(
                    source,
                    listOf(it),
                    fromEvent = true
                )
            }
        }
    }

    override fun onChannelDeletedFromFetch(channel: BaseChannel, source: CollectionEventType, detail: CacheEventDetail) {
        onChannelDeleted2(source, detail, channel.url, channel.channelType)
    }

    override fun onChannelDeleted2(source: CollectionEventType, detail: CacheEventDetail, channelUrl: String, channelType: ChannelType) {
        Logger.debug(">> $className::onChannelDeleted() source=$source, detail=$detail")
        if (isCurrentChannel(channelUrl)) {
            stopTimeoutScheduler()
            notifyChannelChange(source, detail, channelUrl)
        }
    }

    override fun onChannelsUpdated2(
        source: CollectionEventType,
        detail: CacheEventDetail.SignalEventG,
        channels: List<BaseChannel>
    ) {
        Logger.debug(">> $className::onChannelsUpdated() source=$source, detail: $detail")
        channels.run {
            firstOrNull { channel -> isCurrentChannel(channel.url) }
        }?.also {
            notifyChannelUpdated(source, detail)
        }
    }

    override fun onChannelUpdated2(channel: BaseChannel, source: CollectionEventType, detail: CacheEventDetail) {
        Logger.debug(">> $className::onChannelUpdated() source=$source, detail: $detail")
        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(source, detail)
        }
    }

    /**
     * Dispose
     */
    override fun cleanUp2(closeConnection: Boolean) {
        // Teardown runs under lock. The handler is cleared and the executors are stopped before
        // the flags are reset, so queued tasks cannot notify after disposal.
        synchronized(lock) {
            val hasBeenInitialized = collectionState.initializeDone()
            Logger.dev(">> ${className}::cleanUp($closeConnection). hasBeenInitialized: $hasBeenInitialized")

            super.cleanUp2(closeConnection)
            stopTimeoutScheduler()
            eventHandler = null
            workerExecutor.shutdownNow()
            nextGapExecutor.shutdownNow()
            previousGapExecutor.shutdownNow()
            hitGapExecutor.shutdownNow()
            messageRepository.dispose()

            // Both flags are false after disposal.
            hasNext = false
            hasPrevious = false

            // The worker executor is already shut down, so a one-shot executor runs the final
            // task. shutdown() lets that task finish and then releases the thread.
            if (!closeConnection) {
                Executors.newSingleThreadExecutor().apply {
                    ExecutorUtils.submit(this, CountPreference(this@BaseMessageCollection, hasBeenInitialized))
                    shutdown()
                }
            }
        }
    }

    internal companion object {
        /**
         * Local events about pending, failed, canceled or resend-started messages. They are the
         * only sources allowed through before the collection is live.
         */
        private val CollectionEventType.isPendingOrFailedSource
            get() = listOf(
                CollectionEventType.LOCAL_MESSAGE_PENDING_CREATED,
                CollectionEventType.LOCAL_MESSAGE_FAILED,
                CollectionEventType.LOCAL_MESSAGE_CANCELED,
                CollectionEventType.LOCAL_MESSAGE_RESEND_STARTED
            ).contains(this)

        /**
         * Returns a copy of messages without those that changed from pending or failed to
         * succeeded. The input list is not modified.
         */
        fun removeSucceededMessages(messages: List<BaseMessage>, updatedResults: List<MessageChangeResult>) =
            messages.toMutableList().apply {
                updatedResults.forEach { result ->
                    when (result.changeType) {
                        in listOf(MessageChangeResult.MessageChangeType.PENDING_TO_SUCCEEDED, MessageChangeResult.MessageChangeType.FAILED_TO_SUCCEEDED) -> remove(result.message)
                        else -> Unit
                    }
                }
            }
    }

    @Throws(ApiException::class)
    internal abstract fun fetchChannel(forceUpdate: Boolean): GroupChannel

}
