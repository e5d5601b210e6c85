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
import app.channel.group.ChannelUtils.withGroupChannel as onGroupChannel
import app.data.MessageChangeResult
import exception.ApiException
import chat.listener.ChannelHandlerCallbacks
import chat.listener.CollectionCallback
import app.logging2.Logger2 as Logger
import app.member.MemberState
import app.member.MutedState
import com.sendbird.android.user.RestrictionInfo
import chat.message.BaseMessage
import chat.message.ReplyType
import app.chat2.SortDirection as SortOrder
import chat.query.params.MessageListParams
import state2.CollectionState
import app.stats.CacheEvent
import app.stats.LocalCacheEventStat
import app.stats.LoadMethod as MeasuredOn
import app.stats.StatManager
import app.sync.SyncEvent
import app.util2.dispatch
import app.util.TimestampHolder
import app.util2.SafeErrorCodes
import dispatch.ListenerDispatcher
import sdk.connection.SendbirdContext
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Base for a message list that is bound to one channel. It merges cached, live and gap-filled
 * messages into one sorted store and reports changes to eventHandler. Construction moves the state
 * to CREATED and queues the startup task on the serial worker executor.
 */
abstract class BaseMessageCollection<T : BaseChannel> internal constructor(
    context: SendbirdContext,
    chatManager: ChannelManager,
    statManager: StatManager,
    internal val collectionParams: GroupMessageService,
    chatContext: ((ListenerDispatcher) -> Unit) -> Unit,
    clientState: String,
    channel: GroupChannel,
    @JvmField internal val params: MessageListParams,
    @JvmField internal val startTimestamp: Long,
    @JvmField internal val prefetchOnReconnect: Boolean
) : BaseCollection(
    context,
    chatManager,
    statManager,
    chatContext,
    clientState
) {

    var eventHandler: ChannelHandlerCallbacks<*, *, *>? = null
    @Volatile
    internal var cacheMode: CacheStrategyType? = null
    val className: String by lazy { this::class.java.simpleName }

    /**
     * hasNext starts false only when startTimestamp is Long.MAX_VALUE, meaning the view opens at
     * the newest message.
     */
    @JvmField
    @Volatile
    internal var hasNext = startTimestamp != Long.MAX_VALUE

    @JvmField
    @Volatile
    internal var hasPrevious = true

    @JvmField
    internal var changelogToken: String? = null
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var channel: T = channel as T

    @JvmField
    internal val messageRepository = MessageRepository(
        context,
        channel,
        params,
        chatManager,
        collectionParams
    )

    @JvmField
    internal val cachedMessages = MessageStore(if (params.isReverse) SortOrder.DESC else SortOrder.ASC)

    /**
     * A startTimestamp of 0 is treated like Long.MAX_VALUE for the older bound.
     */
    @JvmField
    val lastTs = TimestampHolder(Long.MAX_VALUE).apply {
        set(if (startTimestamp != 0L) startTimestamp else Long.MAX_VALUE)
    }
    /**
     * A startTimestamp of Long.MAX_VALUE puts the newer bound at 0.
     */
    @JvmField
    val euTs = TimestampHolder(0L).apply {
        set(if (startTimestamp != Long.MAX_VALUE) startTimestamp else 0L)
    }

    /**
     * Separate serial executors let the previous, next and hit gap fills run without queueing
     * behind each other or behind the worker tasks.
     */
    internal val workerExecutor = SerialExecutor.create("mc-w")
    private val nextGapExecutor = SerialExecutor.create("mc-ngap")
    private val previousGapExecutor = SerialExecutor.create("mc-pgap")
    internal val hitGapExecutor = SerialExecutor.create("mc-hgap")

    private val uniqueId = UUID.randomUUID().toString()
    @JvmField
    internal var timeoutScheduler: AckTimer? = null

    internal val cacheCallback: ReactionThreadListener = ReactionThreadListener(this)

    init {
        setLifecycle(CollectionState.CREATED)
        ExecutorUtils.execute(workerExecutor, StartingPointTask(context, this as GroupChannelHandler, chatManager))
    }

    private val muteListener: MessageTimestampComparator = MessageTimestampComparator(this)

    fun hasNext(): Boolean {
        // Returns false until cache initialization has happened, whatever the stored flag holds.
        if (!getLifecycle().initializeCache()) {
            Logger.warn("Collection is not initialized.")
            return false
        }
        return hasNext
    }

    fun hasPrevious(): Boolean {
        if (!getLifecycle().initializeCache()) {
            Logger.warn("Collection is not initialized.")
            return false
        }
        return hasPrevious
    }

    /** The channel's messages still waiting to be sent, as the cache keeps them. */
    val pendingMessages: List<BaseMessage>
        get() = manager.channelCache.loadPendingMessages(channel)

    /** The channel's messages that failed to be sent, as the cache keeps them. */
    val failedMessages: List<BaseMessage>
        get() = manager.channelCache.loadFailedMessages(channel)

    fun isCurrentChannel(channelUrl: String) = channelUrl == channel.url

    @JvmName("notifyCacheUpsertResults2")
    internal fun notifyCacheUpsertResults2(results: MessageCacheUpsertResults) {
        Logger.info(">> $className::notifyCacheUpsertResults(). live: $isInitialized")

        eventHandler ?: return

        // Before the collection is live, only local pending, failed, canceled or resend events
        // pass, and only after initialization has started.
        if (!isInitialized) {
            if (!getLifecycle().initializeStarted()) {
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
            this.dispatch { _ -> results.collectionEventSource.isPendingOrFailedSource }
        }
    }

    internal fun notifyChannelChange(source: CollectionEventType, detail: CacheEventDetail, channelUrl: String) {
        Logger.dev("source: $source, detail: $detail")

        // The hidden flag is written to the channel cache even when the collection is not live.
        // Only the handler notification is skipped.
        val cached: Boolean = channel.onGroupChannel { it.isHidden } ?: false
        manager.channelCache.updateChannelHiddenState(channel.url, cached)

        if (!isInitialized) {
            return
        }

        eventHandler.dispatch(ContextDispatcher(source, detail, channelUrl))
    }

    /**
     * A refresh error or a membership state of NONE is reported as a channel change. Any other
     * membership state is reported as an update, and a muted state also schedules a mute check.
     */
    fun handleChannelRefresh(source: CollectionEventType, detail: CacheEventDetail, e: ApiException?) {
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
        if (!isInitialized) {
            return
        }

        eventHandler.dispatch(ChannelContextDispatcher(channel, source, detail))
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

        if (!isInitialized) {
            if (!getLifecycle().initializeStarted()) {
                return
            }

            if (!source.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: $source")
        }

        messages.forEach { it.applyPayloadFilter(params.messagePayloadFilter) }

        eventHandler.dispatch(MessageListDispatcher(messages, channel, source))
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

        if (!isInitialized) {
            if (!getLifecycle().initializeStarted()) {
                return
            }

            if (!source.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: $source")
        }

        messages.forEach { it.applyPayloadFilter(params.messagePayloadFilter) }
        eventHandler.dispatch(MessageListRemover(messages, channel, source))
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
        if (!isInitialized) {
            if (!getLifecycle().initializeStarted()) {
                return
            }

            if (!source.isPendingOrFailedSource) {
                return
            }

            Logger.dev("init started. local source: $source")
        }

        eventHandler.dispatch(MessageListUpdater(messages, channel, source))
        if (fromEvent) {
            source.isPendingOrFailedSource
        }
    }

    fun onHasNextResult(exactHasNext: Boolean?, result: MessageListHolder) {
        Logger.debug("hasNext?: $exactHasNext")

        // Counts are taken on each side of startTimestamp. Example: previousResultSize = 20 and 20
        // messages are cached before it, so hasPrevious = true. With 19 cached it is false.
        val countBefore = cachedMessages.countBefore(startTimestamp, false)
        val countAfter = cachedMessages.countAfter(startTimestamp, false)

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
                        getNewestMessage()?.createdAt ?: 0L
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

    @JvmName("refreshChannel2")
    internal fun refreshChannel2(source: CollectionEventType, detail: CacheEventDetail) {
        Logger.debug("refreshChannel. $source")
        try {
            @Suppress("UNCHECKED_CAST")
            channel = fetchChannel(forceUpdate = false) as T
        } catch (e: ApiException) {
            Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
            // Only error codes listed in SafeErrorCodes.knownErrorCodes reach the handler. Any other
            // ApiException ends the refresh with no notification.
            when (e.code) {
                in SafeErrorCodes.knownErrorCodes -> handleChannelRefresh(source, detail, e)
            }
            return
        }
        handleChannelRefresh(source, detail, null)
    }

    open fun requestChangeLogs2() {
        Logger.debug(">> $className::requestChangeLogs()")

        if (!isInitialized) {
            return
        }

        messageRepository.requestMessageChangeLogs(
            object : ChangelogTokenStore {
                override fun getToken(): String? = changelogToken
                // The changelog starts from the oldest cached message. With an empty store it
                // falls back to the session's changelog base timestamp.
                override fun getTimestamp(): Long? = cachedMessages.getOldestMessage()?.run {
                    Logger.dev("oldestMessage=$messageId, ts=$createdAt")
                    createdAt
                } ?: sdkContext.changelogToken.also {
                    Logger.dev("changelogBaseTs=$it")
                }

                override fun clearToken() {
                    changelogToken = null
                }
            },
            ChangelogEventHandler(this)
        )
    }


    fun runBackSync(source: SyncEvent) {
        Logger.debug("runBackSync: $source")
        manager.channelCache.syncStore.sendCommand(source, SyncCompleteListener(this))
    }

    private fun stopTimeoutScheduler() {
        Logger.debug("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    @Throws(ApiException::class)
    @JvmName("checkNotDisposed")
    internal fun checkNotDisposed() {
        // CREATED and DISPOSED both throw. Every other state passes.
        when (getLifecycle()) {
            CollectionState.CREATED -> throw ApiException("Collection has not been initialized.", 800100)
            CollectionState.DISPOSED -> throw ApiException("Collection has been disposed.", 800600)
            else -> {
            }
        }
    }

    fun updateCacheTimestamps() = cachedMessages.run {
        Logger.debug("cachedMessages empty: ${isEmpty()}")

        getOldestMessage()?.also {
            lastTs.set(it.createdAt)
        }

        getNewestMessage()?.also {
            euTs.set(it.createdAt)
        }
    }

    @JvmName("classifyMessages")
    internal fun classifyMessages(
        source: CollectionEventType,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")

        return messages.groupBy { message ->
            val belongsTo = params.belongsTo(message)
            when {
                // With nothing cached there is no range to compare with, so every message that
                // matches params is added.
                cachedMessages.isEmpty() -> {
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
                            val latestTs = cachedMessages.getOldestMessage()?.createdAt
                                ?: lastTs.get()
                            val endTs = cachedMessages.getNewestMessage()?.createdAt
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
                                    "oldestMessage: ${cachedMessages.getOldestMessage()?.summarizedToString()}, " +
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
            val updatedList = ArrayList(classified[UpdateAction.UPDATE].orEmpty())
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

    override fun load(fromReconnect: Boolean) {
        Logger.info(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    /**
     * Loads the first messages, from the cache and then from the server as [initPolicy] says, and
     * answers [handler]; the collection is live after it (`channel.ChannelUpdater`'s initialize).
     */
    internal fun initialize(initPolicy: CacheStrategyType, handler: CollectionCallback) {
        cacheMode = initPolicy
        ExecutorUtils.execute(workerExecutor, CacheInitializeTask(this, handler, initPolicy))
    }

    override fun initialize() {
        Logger.info(">> BaseMessageCollection::onAuthenticated()")
        Logger.debug("prefetchMessagesOnReconnect: $prefetchOnReconnect, hasNext: $hasNext")
        // Without prefetch on reconnect, hasNext is forced true so that newer messages missed
        // while offline can be loaded.
        if (!prefetchOnReconnect) {
            hasNext = true
        }

        if (isInitialized) {
            ExecutorUtils.execute(workerExecutor, ChannelConnectTask(this))
        }
    }

    override fun refresh(logout: Boolean) {
        Logger.info(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        stopTimeoutScheduler()
    }

    override fun onCallbackEvent(restrictionInfo: RestrictionInfo?) {
        Logger.debug("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")
        restrictionInfo?.also { info ->
            when (val endAt = info.remainingDuration) {
                in 1..Long.MAX_VALUE -> {
                    createTimeoutScheduler(endAt, UnmuteTimeoutHandler(this))
                }

                else -> {
                    stopTimeoutScheduler()
                }
            }
        } ?: stopTimeoutScheduler()
    }

    fun createTimeoutScheduler(timeout: Long, callback: AckTimer.TimeoutCallback) {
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

    fun checkMuted(expectedMutedState: MutedState) {
        Logger.debug("checkMuted. expectedMutedState: $expectedMutedState")
        (channel as? GroupChannel)?.also { groupChannel ->
            ExecutorUtils.execute(workerExecutor, MutedStateUpdateTask(this, expectedMutedState, groupChannel))
        }
    }

    /**
     * Gap
     */
    fun fillPreviousGap2(oldestTs: Long, latestTs: Long) {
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

    fun fillNextGap2(oldestTs: Long, targetTs: Long, isPrefetch: Boolean) {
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

    @JvmName("appendLocalCacheEventStat2")
    internal fun appendLocalCacheEventStat2(measuredOn: MeasuredOn, event: CacheEvent) {
        val useCache = sdkContext.useCache.get()
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredOn, event: $event, useCache: $useCache).")

        if (!useCache) {
            return
        }

        LocalCacheEventStat(
            channelUrl = channel.url,
            startingPoint = startTimestamp,
            measuredOn = measuredOn,
            event = event,
            maxDbSize = sdkContext.options.cacheConfig.maxSize,
            messageInitPolicy = cacheMode?.name,
            useLocalCache = useCache,
            collectionId = uniqueId
        ).also {
            stats.appendStat(it)
        }
    }

    override fun onMessageReceived(
        source: CollectionEventType,
        channel: BaseChannel,
        message: BaseMessage?
    ) {
        message ?: return
        Logger.info(">> $className::onMessageAdded($source, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${this.channel.url}, hasNext: $hasNext")
        // Live messages for this channel are classified only when hasNext is false. If hasNext is
        // true, a newer range is still unloaded, so the message would not be contiguous with the
        // view and is left for gap filling.
        if (isCurrentChannel(channelUrl = channel.url) && !hasNext) {
            notifyCacheUpsertResults2(classifyMessages(source, listOf(message)))
        }
    }

    override fun onMessageUpdated(
        list: List<BaseMessage>?,
        channel: BaseChannel,
        source: CollectionEventType
    ) {
        Logger.debug(">> $className::onMessageUpdated($source, ${channel.url}, ${list?.map { it.summarizedToString() }}). currentChannel: ${this.channel.url}")
        if (isCurrentChannel(channelUrl = channel.url)) {
            notifyCacheUpsertResults2(
                results = classifyMessages(source, list.orEmpty())
            )
        }
    }

    override fun onMessageDeleted(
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

    override fun onCurrentUserLeft(channel: BaseChannel?, source: CollectionEventType, detail: CacheEventDetail?) {
        onChannelDeleted(source, detail!!, channel!!.url, channel.channelType)
    }

    override fun onChannelDeleted(source: CollectionEventType, detail: CacheEventDetail, channelUrl: String, channelType: ChannelType) {
        Logger.debug(">> $className::onChannelDeleted() source=$source, detail=$detail")
        if (isCurrentChannel(channelUrl)) {
            stopTimeoutScheduler()
            notifyChannelChange(source, detail, channelUrl)
        }
    }

    override fun onMemberCountChanged(
        source: CollectionEventType,
        detail: CacheEventDetail.OnMemberCountChanged,
        channels: List<GroupChannel>?
    ) {
        Logger.debug(">> $className::onChannelsUpdated() source=$source, detail: $detail")
        channels?.run {
            firstOrNull { channel -> isCurrentChannel(channel.url) }
        }?.also {
            notifyChannelUpdated(source, detail)
        }
    }

    override fun onChannelEvent(channel: BaseChannel, source: CollectionEventType, detail: CacheEventDetail) {
        Logger.debug(">> $className::onChannelUpdated() source=$source, detail: $detail")
        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(source, detail)
        }
    }

    /**
     * Dispose
     */
    override fun dispose4(closeConnection: Boolean) {
        // Teardown runs under lock. The handler is cleared and the executors are stopped before
        // the flags are reset, so queued tasks cannot notify after disposal.
        synchronized(stateLock) {
            val hasBeenInitialized = getLifecycle().initializeDone()
            Logger.dev(">> ${className}::cleanUp($closeConnection). hasBeenInitialized: $hasBeenInitialized")

            super.dispose4(closeConnection)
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
                    ExecutorUtils.submit(this, PostDisposeJobTask(this@BaseMessageCollection, hasBeenInitialized))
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
        @JvmStatic
        fun removeSucceededMessages(messages: List<BaseMessage>, updatedResults: List<MessageChangeResult>) =
            ArrayList(messages).apply {
                updatedResults.forEach { result ->
                    when (result.type) {
                        in listOf(MessageChangeResult.MessageChangeType.PENDING_TO_SUCCEEDED, MessageChangeResult.MessageChangeType.FAILED_TO_SUCCEEDED) -> remove(result.upsertedMessage)
                        else -> Unit
                    }
                }
            }
    }

    @Throws(ApiException::class)
    abstract fun fetchChannel(forceUpdate: Boolean): GroupChannel

}
