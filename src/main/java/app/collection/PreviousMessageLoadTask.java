package app.collection;

import app.channel.results.MessageListAdapter;
import app.chat.send.MessageBatch;
import app.chat.send.MessageFetchResult;
import app.chat.send.MessageLoadSource;
import app.chat.send.MessageRepository;
import app.logging2.Logger2;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.util2.DispatchUtilsKt;
import app.util.TimestampHolder;
import app.util2.SucceededItemFilter;
import chat.message.BaseMessage;
import chat.query.params.MessageListParams;
import exception.ApiException;
import kotlin.Unit;
import request.MessageSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads one page of messages older than the oldest cached message, or older than the synced oldest
 * timestamp when the cache is empty; or, as the message list's next page ({@code app.sync.MessageLoadTask}),
 * one newer than the newest cached message, or than the synced newest timestamp.
 */
public final class PreviousMessageLoadTask implements Callable {
    public final BaseMessageCollection collection;
    public final MessageListAdapter handler;
    private final boolean next;

    public PreviousMessageLoadTask(BaseMessageCollection collection, MessageListAdapter handler) {
        this(collection, handler, false);
    }

    public PreviousMessageLoadTask(BaseMessageCollection collection, MessageListAdapter handler, boolean next) {
        this.collection = collection;
        this.handler = handler;
        this.next = next;
    }

    @Override
    public final Object call() {
        BaseMessageCollection collection = this.collection;
        MessageListAdapter handler = this.handler;

        // The finally block hands both references to the dispatched task on every path, including
        // the early return and exceptions.
        AtomicReference accumulator = new AtomicReference(); // error of the load
        AtomicReference collector = new AtomicReference<>(); // loaded messages
        try {
            collection.checkInitialized();

            if (!(next ? collection.hasNext() : collection.hasPrevious())) {
                // With nothing older to load, an empty holder is still dispatched by the finally
                // block.
                collector.set(new MessageListHolder(java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                return Unit.INSTANCE;
            }

            BaseMessage oldestMessage = next ? collection.cachedMessages.getNewestMessage() : collection.cachedMessages.getOldestMessage();
            TimestampHolder bound = next ? collection.euTs : collection.lastTs;

            // An empty cache yields Long.MAX_VALUE, so hasNoGap is true. For example, with a
            // synced oldest of 1200, a cached oldest at 1500 gives true and one at 1000 gives
            // false.
            long oldestTimestamp = oldestMessage != null ? oldestMessage.getCreatedAt() : next ? 0L : Long.MAX_VALUE;
            boolean hasNoGap = next ? oldestTimestamp <= bound.get() : oldestTimestamp >= bound.get();
            long ts = oldestMessage != null ? oldestMessage.getCreatedAt() : bound.get();
            String status = ">> " + collection.getClassName() + "::loadPrevious(). oldestMessage: " + (oldestMessage != null ? Long.valueOf(oldestMessage.messageId) : null) + ", hasNoGap: " + hasNoGap + ", ts: " + ts;
            Logger2.debug(status);

            MessageRepository repository = collection.messageRepository;
            MessageFetchResult result = next ? repository.loadNext2(ts, repository.getParams().getNextResultSize(), true, MessageSource.EXTERNAL_COLLECTION)
                    : repository.loadPrevious2(ts, repository.getParams().getPreviousResultSize(), MessageSource.EXTERNAL_COLLECTION);
            MessageBatch ts2 = result.batch;
            MessageLoadSource source = result.source;
            // A next page counts the messages newer than ts.
            int messageCount = next ? ts2.getMessages().size() - MessageListParams.countMessages(ts2.getMessages(), ts + 1) : MessageListParams.countMessages(ts2.getMessages(), ts);
            String messageCountText = ">> " + collection.getClassName() + "::loadPrevious(). params size: " + collection.params.getPreviousResultSize() + ", count : " + messageCount;
            Logger2.devFormat(messageCountText);
            Boolean hasPrevious = next ? ts2.getHasNext() : result.hasPrevious;
            // hasPrevious is changed only when the result reports a value; hasNext without one is
            // whether the page came full.
            if (next) {
                collection.hasNext = hasPrevious != null ? hasPrevious : messageCount >= repository.getParams().getNextResultSize();
            } else if (hasPrevious != null) {
                collection.hasPrevious = (boolean)hasPrevious;
            }

            String loopCount = ">> " + collection.getClassName() + "::loadPrevious(). source: " + source + ", messages: " + ts2.getMessages().size() + ", messageCount: " + messageCount + ", hasPrevious: " + collection.hasPrevious;
            Logger2.debug(loopCount);
            ArrayList<BaseMessage> added = collection.cachedMessages.addMessages(ts2.getMessages());
            // With nothing newer left, the messages the cache holds after the newest join the page, as at the
            // collection's start (onHasNextResult): a live one the collection left while it had newer ones to load.
            if (next && !collection.hasNext) {
                BaseMessage newest = collection.cachedMessages.getNewestMessage();
                added.addAll(collection.cachedMessages.addMessages(repository.loadNextFromCacheByEnd2(newest != null ? newest.getCreatedAt() : 0L)));
            }

            ArrayList<BaseMessage> errorRemoved = BaseMessageCollection.removeSucceededMessages(added, result.succeeded);
            List succeededMsgs = SucceededItemFilter.INSTANCE.collectSucceededBodies(result.succeeded);
            collector.set(new MessageListHolder(errorRemoved, succeededMsgs));

            // One hit or miss stat is recorded per load. A fetch stat is added only on a miss
            // where the cache was fetched.
            LoadMethod method = next ? LoadMethod.LOAD_NEXT : LoadMethod.LOAD_PREV;
            collection.appendLocalCacheEventStat2(method, result.source == MessageLoadSource.Cache.INSTANCE ? CacheEvent.CACHE_HIT : CacheEvent.CACHE_MISS);

            if (result.source != MessageLoadSource.Cache.INSTANCE && result.requestedFetch) {
                collection.appendLocalCacheEventStat2(method, CacheEvent.CACHE_FETCH);
            }

            String sourceInfo = "source=" + source + ", hasNoGap=" + hasNoGap;
            Logger2.debug(sourceInfo);
            // The synced oldest timestamp follows the new oldest message only for cache-sourced
            // pages with no gap. It goes through setAtMost; a next page moves the newer bound the same way.
            if (!(source instanceof MessageLoadSource.Api) && hasNoGap) {
                BaseMessage newOldestMessage = next ? collection.cachedMessages.getNewestMessage() : collection.cachedMessages.getOldestMessage();
                if (newOldestMessage != null) {
                    if (next) {
                        collection.euTs.setLatest(newOldestMessage.getCreatedAt());
                    } else {
                        collection.lastTs.setOldest(newOldestMessage.getCreatedAt());
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Exception e) {
            // Every failure is wrapped with code 0 for the handler.
            accumulator.set(new ApiException(0, e));
        } finally {
            kotlin.jvm.functions.Function1 task = next ? new SendPendingRetry(accumulator, collection, handler, collector) : new SendPendingRetryCopy(accumulator, collection, handler, collector);
            DispatchUtilsKt.dispatch(collection, (kotlin.jvm.functions.Function1) task);
        }

        return Unit.INSTANCE;
    }
}
