package app.sync

import app.channel.group.GroupChannel
import app.channel.results.MessageListAdapter
import app.chat.send.MessageLoadSource
import app.collection.BaseMessageCollection
import app.collection.MessageListHolder
import app.collection.SendPendingRetry
import app.logging2.Logger2
import app.stats.CacheEvent
import app.stats.LoadMethod
import app.util2.SucceededItemFilter
import app.util2.dispatch
import chat.message.BaseMessage
import exception.ApiException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import request.MessageSource

/**
 * Not in the first commit; written from its caller, the message list's next page
 * (`app.repository.LoadNextMessagesTask`, which names [kind] 1), as the counterpart of
 * `app.collection.PreviousMessageLoadTask`: one page of messages newer than the newest cached one,
 * handed to [handler] through `SendPendingRetry`.
 */
class MessageLoadTask(
    private val kind: Int,
    private val collection: BaseMessageCollection<GroupChannel>,
    private val handler: MessageListAdapter
) : Callable<Unit> {
    override fun call() {
        val error = AtomicReference<ApiException?>()
        val loaded = AtomicReference(MessageListHolder())
        try {
            collection.checkInitialized()
            if (!collection.hasNext()) return

            val newestMessage = collection.cachedMessages.getNewestMessage()
            val hasNoGap = (newestMessage?.createdAt ?: 0L) <= collection.euTs.get()
            val ts = newestMessage?.createdAt ?: collection.euTs.get()
            Logger2.debug(">> ${collection.className}::loadNext($kind). newestMessage: ${newestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

            val repository = collection.messageRepository
            val result = repository.loadNext2(ts, repository.params.nextResultSize, true, MessageSource.EXTERNAL_COLLECTION)
            val messages = result.batch.messages
            collection.hasNext = result.batch.hasNext
                ?: (messages.count { it.createdAt > ts } >= repository.params.nextResultSize)
            Logger2.debug(">> ${collection.className}::loadNext(). source: ${result.source}, messages: ${messages.size}, hasNext: ${collection.hasNext}")

            val added = collection.cachedMessages.addMessages(messages)
            loaded.set(MessageListHolder(
                BaseMessageCollection.removeSucceededMessages(added, result.succeeded),
                SucceededItemFilter.collectSucceededBodies(result.succeeded).filterIsInstance<BaseMessage>()
            ))

            collection.appendLocalCacheEventStat2(
                LoadMethod.LOAD_NEXT,
                if (result.source == MessageLoadSource.Cache) CacheEvent.CACHE_HIT else CacheEvent.CACHE_MISS
            )
            if (result.source != MessageLoadSource.Cache && result.requestedFetch) {
                collection.appendLocalCacheEventStat2(LoadMethod.LOAD_NEXT, CacheEvent.CACHE_FETCH)
            }
            // As the previous page does for the older bound: a cached page with no gap moves the
            // newer bound to the new newest message.
            if (result.source !is MessageLoadSource.Api && hasNoGap) {
                collection.cachedMessages.getNewestMessage()?.let { collection.euTs.setLatest(it.createdAt) }
            }
        } catch (e: Exception) {
            error.set(ApiException(0, e))
        } finally {
            collection.dispatch(SendPendingRetry(error, collection, handler, loaded))
        }
    }
}
