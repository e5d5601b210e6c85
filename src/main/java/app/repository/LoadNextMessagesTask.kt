/*
 * Loads the next page of messages and adds it to the repository's message cache. run returns at
 * once when the updater reports no next page. Otherwise it suspends while adapters wrap the
 * continuation. The collection then either runs a MessageLoadTask on its worker executor or gets a
 * CollectionStatusCheck dispatched to the handler. The resumed list is converted to message items
 * for the current channel, cached, and emitted in a MemberLeftEvent.
 */
package app.repository

import app.async.ExecutorUtils
import channel.ChannelSnapshot
import app.channel.results.ListResultCallback
import app.channel.results.MessageListAdapter
import app.channel.results.MessageResultHandler
import app.channel.results.ResultConsumerAdapter
import app.chat.send.toMessageItems
import app.collection.BaseMessageCollection
import app.collection.CollectionStatusCheck
import app.logging2.Logger2
import app.message.MessageEvent
import logging.ChannelScreenLogger
import app.sync.MessageLoadTask
import app.util2.dispatch
import kotlin.coroutines.suspendCoroutine

internal class LoadNextMessagesTask(
    private val repository: DefaultMessageListRepository
) {
    suspend fun run() {
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "hasNext: ${repository.updater.hasNext()}")
        
        val baseUpdater = repository.updater
        // With no next page, nothing is suspended, cached or emitted.
        if (!baseUpdater.hasNext()) return

        val messageCollection = baseUpdater.messageCollection as BaseMessageCollection

        // Suspends until the collection reports the next page of messages
        val requestMapResults = suspendCoroutine<List<*>> { continuation ->
            val listCallback = MessageResultHandler(continuation, 0)
            
            val resultHandler = ResultConsumerAdapter(listCallback)
            val messageCallback = ListResultCallback(resultHandler)
            val messagesHandler = MessageListAdapter(messageCallback)
            
            Logger2.d(">> ${messageCollection.className}::loadNext(). hasNext: ${messageCollection.hasNext}, isLive: ${messageCollection.isInitialized}")
            // Both conditions are read from the collection itself. If either fails, no load is
            // scheduled and the status check goes to the handler instead.
            if (messageCollection.hasNext() && messageCollection.isInitialized) {
                ExecutorUtils.execute(
                    messageCollection.workerExecutor,
                    MessageLoadTask(1, messageCollection, messagesHandler)
                )
            } else {
                messagesHandler.dispatch(CollectionStatusCheck(messageCollection))
            }
        }

        // Uses repository.updater.channel as it reads after resumption, and onCompleted in
        // MessageListEventHandler can replace that channel while the load is pending.
        val list = requestMapResults.toMessageItems(repository.updater.channel)
        repository.messageCache.addMessages(list)
        
        // The event is emitted even when the page is empty.
        repository.emitMessageEvent(
            MessageEvent.MemberLeftEvent(
                channel = ChannelSnapshot(repository.updater.channel),
                list = list
            )
        )
    }
}
