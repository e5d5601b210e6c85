/*
 * Removes a batch of failed messages from the message collection, then brings the repository in
 * line with the outcome. run suspends while a chain of callback adapters wraps the continuation.
 * Inside the suspension it checks that the collection is not disposed and hands a
 * FailedMessageRemoveTask to the collection's worker executor. When the coroutine resumes with the
 * reported list, only the failed items whose requestId appears in it are dropped from
 * unsentMessages and emitted in a MemberBannedEvent.
 */
package app.repository

import app.channel.results.MessageListCallbackAdapter
import app.async.ExecutorUtils
import channel.ChannelSnapshot
import app.channel.results.ListResultCallback
import app.channel.results.ResultConsumerAdapter
import app.channel.results.UserResultHandler
import app.collection.BaseMessageCollection
import app.collection.FailedMessageRemoveTask
import exception.ApiException
import app.logging2.Logger2
import app.message.AbstractMessageItem
import app.message.MessageEvent
import app.result.ErrorResultHandler
import logging.ChannelScreenLogger
import app.util2.dispatch
import kotlin.coroutines.suspendCoroutine

internal class LoadMessagesTask(
    private val failedMessages: List<AbstractMessageItem>,
    private val repository: DefaultMessageListRepository
) {
    suspend fun run() {
        ChannelScreenLogger.log(
            "SBU_MESSAGE_LIST_REPO",
            "failedMessages: ${failedMessages.map { Pair(it.message.requestId, it.message.message) }}"
        )
        
        val messageCollection = repository.updater
        // Only the inner message objects are sent to the collection; the wrapping items are kept
        // for the filter that runs after resumption.
        val requestMapResults = failedMessages.map { it.message }

        // Suspends until the collection reports which failed messages were removed
        val requestMapResults2 = suspendCoroutine<List<*>> { continuation ->
            val listCallback = UserResultHandler(continuation, 0)
            
            val resultHandler = ResultConsumerAdapter(listCallback)
            val messageCollection2 = messageCollection.messageCollection as BaseMessageCollection
            val successCallback = ListResultCallback(resultHandler)
            val removeHandler = MessageListCallbackAdapter(successCallback)
                
            Logger2.d(">> ${messageCollection2.className}::removeFailedMessages(). size: ${requestMapResults.size}. lifecycle: ${messageCollection2.getLifecycle()}")
                
            try {
                // On ApiException the error goes to removeHandler as an ErrorResultHandler, and
                // the block returns without scheduling the removal task.
                messageCollection2.checkNotDisposed()
            } catch (e: ApiException) {
                removeHandler.dispatch(ErrorResultHandler(e, 1))
                return@suspendCoroutine
            }
                
            ExecutorUtils.execute(
                messageCollection2.workerExecutor,
                FailedMessageRemoveTask(messageCollection2, ArrayList(requestMapResults), removeHandler)
            )
        }

        val removedMessages = ArrayList<AbstractMessageItem>()
        for (messageItem in failedMessages) {
            // Items are matched by requestId. With failed ids a, b and c and a result of [a, c],
            // removedMessages becomes [a, c] in failedMessages order, and b stays in
            // unsentMessages.
            if (requestMapResults2.contains(messageItem.requestId)) {
                removedMessages.add(messageItem)
            }
        }
        repository.unsentMessages.removeByRequestIds(removedMessages)
        
        // The event is emitted even when removedMessages is empty.
        repository.emitMessageEvent(
            MessageEvent.MemberBannedEvent(
                channel = ChannelSnapshot(messageCollection.channel),
                list = removedMessages
            )
        )
    }
}
