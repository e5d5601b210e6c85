/*
 * Fetches the previous page of messages and adds it to the repository's message cache. run returns
 * without suspending when the updater has no previous page. Otherwise a chain of adapters wraps
 * the continuation, and the collection does one of two things. It runs a PreviousMessageLoadTask
 * on its worker executor, or, when it has no previous page or is not initialized, it gets a
 * CollectionStatusCheckCopy dispatched through the handler. The resumed list becomes message items
 * for the channel current at that point; the items are cached and emitted in a MemberMutedEvent.
 */
package app.repository

import app.async.ExecutorUtils
import channel.ChannelSnapshot
import app.channel.results.ChannelResultHandler
import app.channel.results.ListResultCallback
import app.channel.results.MessageListAdapter
import app.channel.results.ResultConsumerAdapter
import app.chat.send.toMessageItems
import app.collection.BaseMessageCollection
import app.collection.CollectionStatusCheckCopy
import app.collection.PreviousMessageLoadTask
import app.logging2.Logger2
import app.message.MessageEvent
import logging.ChannelScreenLogger
import app.util2.dispatch
import kotlin.coroutines.suspendCoroutine

internal class LoadPreviousMessagesTask(
    private val repository: DefaultMessageListRepository
) {
    suspend fun run() {
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "hasPrevious: ${repository.updater.hasPrevious()}")
        
        val baseUpdater = repository.updater
        // hasPrevious is checked twice: once here on the updater, and again on the collection
        // inside the suspension.
        if (!baseUpdater.hasPrevious()) return

        val messageCollection = baseUpdater.messageCollection as BaseMessageCollection

        // Suspends until the collection reports the previous page of messages
        val requestMapResults = suspendCoroutine<List<*>> { continuation ->
            val listCallback = ChannelResultHandler(continuation, 0)
            
            val resultHandler = ResultConsumerAdapter(listCallback)
            val messageCallback = ListResultCallback(resultHandler)
            val messagesHandler = MessageListAdapter(messageCallback)
            
            Logger2.d(">> ${messageCollection.className}::loadPrevious(). hasPrevious: ${messageCollection.hasPrevious}, isLive: ${messageCollection.isInitialized}")
            // If the collection has no previous page or is not initialized, no load task is
            // scheduled.
            if (messageCollection.hasPrevious() && messageCollection.isInitialized) {
                ExecutorUtils.execute(
                    messageCollection.workerExecutor,
                    PreviousMessageLoadTask(messageCollection, messagesHandler)
                )
            } else {
                messagesHandler.dispatch(CollectionStatusCheckCopy(messageCollection))
            }
        }

        val list = requestMapResults.toMessageItems(repository.updater.channel)
        repository.messageCache.addMessages(list)
        
        // The event is emitted even for an empty page.
        repository.emitMessageEvent(
            MessageEvent.MemberMutedEvent(
                channel = ChannelSnapshot(repository.updater.channel),
                list = list
            )
        )
    }
}
