/*
 * Keeps a message timeline and a queue of unsent messages, and publishes them as two flows: one of
 * single events and one of the full merged list. Construction registers a load callback and an
 * event handler with the updater, and dispose removes the handler and cleans the updater up.
 * Callbacks change the caches first and then call emitMessageEvent, which pushes to both shared
 * flows. Each public flow relays its shared flow until a state with a cause arrives, and that
 * state closes the flow with the exception.
 */
package app.repository

import logging.ChannelScreenLogger
import app.message.MessageEvent
import app.collection.CacheStrategyType
import app.collection.MessageCollectionWrapper
import app.message.AbstractMessageItem
import channel.ChannelSnapshot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DefaultMessageListRepository(
    internal val updater: MessageCollectionWrapper,
    private val ioDispatcher: CoroutineDispatcher
) {
    internal val messageCache = SortedMessageTimeline()
    internal val unsentMessages = UnsentMessageQueue()

    /**
     * With replay 1 and extra capacity 10, a new collector first receives the latest state, and up
     * to 11 states can wait for slow collectors.
     */
    internal val _messagesEvent = MutableSharedFlow<MessageEventState>(1, 10)

    // Forwards each emitted event to the collector; an error state closes the flow
    val messagesEvent: Flow<MessageEvent> = callbackFlow {
        // Collecting runs in a child coroutine so that awaitClose can be reached; a shared flow
        // never completes by itself, so cancelling this job in awaitClose is what stops it.
        val job = launch {
            _messagesEvent.collect { state ->
                val cause = state.cause
                if (cause != null) {
                    // Closing with the cause ends the callbackFlow, and the downstream collector
                    // then receives that exception.
                    close(cause)
                } else {
                    ChannelScreenLogger.log(TAG, "send messageEvent: ${state.messageEvent}")
                    send(state.messageEvent)
                }
            }
        }
        awaitClose {
            ChannelScreenLogger.log(TAG, "close messagesEvent")
            job.cancel()
        }
    }.flowOn(ioDispatcher)

    internal val _totalMessagesEvent = MutableSharedFlow<TotalMessagesState>(1, 10)

    /**
     * Works like messagesEvent but carries the merged list: each state's list is sent, or its
     * cause closes the flow.
     */
    val totalMessages: Flow<List<AbstractMessageItem>> = callbackFlow {
        val job = launch {
            _totalMessagesEvent.collect { state ->
                val cause = state.cause
                if (cause != null) {
                    close(cause)
                } else {
                    ChannelScreenLogger.log(TAG, "send totalMessages: ${state.totalMessages.size}")
                    send(state.totalMessages)
                }
            }
        }
        awaitClose {
            ChannelScreenLogger.log(TAG, "close totalMessages")
            job.cancel()
        }
    }.flowOn(ioDispatcher)

    data class MessageEventState(
        val messageEvent: MessageEvent,
        val cause: Exception?
    )

    data class TotalMessagesState(
        val totalMessages: ArrayList<AbstractMessageItem>,
        val cause: Exception?
    )

    /**
     * The load callback goes in through initialize and the event handler through setCallback;
     * dispose clears only the handler before cleanUp.
     */
    init {
        ChannelScreenLogger.log(TAG, "initialize()")
        updater.initialize(CacheStrategyType.CACHE_AND_REPLACE_BY_API, MessageListCallback(this))
        updater.setCallback(MessageListEventHandler(this))
    }
    fun dispose() {
        ChannelScreenLogger.log(TAG, "dispose")
        updater.setCallback(null)
        updater.cleanUp()
    }

    // The members the channel screen's repository calls
    // (DefaultChannelScreenResourceRepository), each page or removal run by its task in this package.
    fun hasNext() = updater.hasNext()

    fun hasPrevious() = updater.hasPrevious()

    suspend fun loadNext() = LoadNextMessagesTask(this).run()

    suspend fun loadPrevious() = LoadPreviousMessagesTask(this).run()

    suspend fun removeFailedMessages(failedMessages: List<AbstractMessageItem>) = LoadMessagesTask(failedMessages, this).run()

    // Unsent messages are placed in front of the loaded ones while no newer messages are left to load
    fun collectMessages(): ArrayList<AbstractMessageItem> {
        // The result is a new list, so later changes to the caches don't alter a list that was
        // already emitted.
        val result = ArrayList<AbstractMessageItem>().also { it.addAll(messageCache.sortedMessages.toList()) }
        if (!updater.hasNext()) {
            // If the timeline yields [a, b] and the queue yields [p], the result is [p, a, b] when
            // hasNext() is false, and [a, b] when it is true.
            result.addAll(0, unsentMessages.sortedMessages.toList())
        }
        return result
    }

    /**
     * A new ChannelSnapshot wraps updater.channelState() on each call.
     */
    internal fun getChannelState() = ChannelSnapshot(updater.channelState())

    internal fun emitMessageEvent(event: MessageEvent) {
        // The total list is rebuilt on each event, so whether newer messages are left to load decides
        // whether unsent messages are included.
        _messagesEvent.tryEmit(MessageEventState(event, null))
        _totalMessagesEvent.tryEmit(TotalMessagesState(
            collectMessages(),
            null
        ))
    }

    companion object {
        private const val TAG = "SBU_MESSAGE_LIST_REPO"
    }
}
