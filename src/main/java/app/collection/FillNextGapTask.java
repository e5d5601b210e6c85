/*
 * Loads pages of messages newer than baseTimestamp into a collection's cache, notifying listeners
 * after each page. Each pass calls loadNext2 and stops at once if the source is not continuous.
 * Otherwise it updates hasNext and the collection's latest timestamp, adds the page to
 * cachedMessages, and dispatches two notices: added messages, and bodies of succeeded results.
 * With prefetchOnce, one page of the params' next size is loaded. Otherwise pages of 100 are
 * loaded while shouldFillMore asks for more. Any exception ends the loop and is logged.
 */
package app.collection;

import app.logging2.Logger2;
import app.util2.SucceededItemFilter;
import kotlin.jvm.functions.Function1;
import app.util2.DispatchUtilsKt;
import app.chat.send.MessageBatch;
import app.chat.send.MessageFetchResult;
import app.chat.send.MessageLoadSource;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import chat.message.BaseMessage;
import chat.query.params.MessageListParams;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import request.MessageSource;

public final class FillNextGapTask implements Callable {
    public final long baseTimestamp;
    public final boolean prefetchOnce;
    public final BaseMessageCollection collection;
    /**
     * Bound passed to shouldFillMore when deciding whether another page is needed.
     */
    public final long targetTimestamp;

    public FillNextGapTask(long baseTimestamp, boolean prefetchOnce, BaseMessageCollection baseMessageCollection, long targetTimestamp) {
        this.baseTimestamp = baseTimestamp;
        this.prefetchOnce = prefetchOnce;
        this.collection = baseMessageCollection;
        this.targetTimestamp = targetTimestamp;
    }

    @Override
    public final Object call() {
        long baseTs = this.baseTimestamp;
        boolean prefetchOnce = this.prefetchOnce;
        BaseMessageCollection baseMessageCollection = this.collection;
        long targetTs = this.targetTimestamp;
        try {
            boolean shouldFillMore;
            do {
                ArrayList messages = new ArrayList();
                ArrayList succeeded = new ArrayList();
                // A single prefetch page uses the caller's configured size, while full gap filling
                // always uses pages of 100.
                int nextResultSize = prefetchOnce ? baseMessageCollection.params.getNextResultSize() : 100;
                MessageFetchResult fetchResult = baseMessageCollection.messageRepository.loadNext2(baseTs, nextResultSize, baseMessageCollection.hasNext, MessageSource.INTERNAL_FILL_GAP);
                MessageBatch batch = fetchResult.batch;

                StringBuilder builder = new StringBuilder(">> ");
                builder.append(baseMessageCollection.getClassName());
                builder.append("::fillNextGap(). fillNextGap source: ");
                builder.append(fetchResult.source);
                builder.append(", continuous: ");
                builder.append(fetchResult.source.isContinuous());
                builder.append(", size: ");
                builder.append(fetchResult.batch);
                Logger2.debug(builder.toString());
                // The task returns before this page touches the cache, hasNext or the timestamps.
                if (!fetchResult.source.isContinuous()) {
                    StringBuilder stopBuilder = new StringBuilder(">> ");
                    stopBuilder.append(baseMessageCollection.getClassName());
                    stopBuilder.append("::fillNextGap() not continuous. stopping.");
                    Logger2.debug(stopBuilder.toString());
                    return kotlin.Unit.INSTANCE;
                }
                // Only pages served from the local cache are counted in the cache-fetch statistic.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fetchResult.source, MessageLoadSource.Cache.INSTANCE)) {
                    baseMessageCollection.appendLocalCacheEventStat2(LoadMethod.GAP_CHECK, CacheEvent.CACHE_FETCH);
                }
                // removeSucceededMessages filters the batch against fetchResult.succeeded before
                // it is cached; the succeeded results are kept separately for their own notice.
                messages.addAll(BaseMessageCollection.removeSucceededMessages(batch.getMessages(), fetchResult.succeeded));
                succeeded.addAll(fetchResult.succeeded);
                Boolean hasNext = fetchResult.batch.getHasNext();
                // A hasNext value carried by the batch always wins. Without one, hasNext is
                // recomputed only while it is still true, so this branch never turns a false value
                // back to true.
                if (hasNext != null) {
                    baseMessageCollection.hasNext = hasNext.booleanValue();
                } else if (baseMessageCollection.hasNext) {
                    Logger2.debug("manual hasNext in fillNextGap");
                    List<BaseMessage> batchMessages = batch.getMessages();
                    // When the batch omits hasNext, the collection's hasNext is worked out from
                    // the batch itself.
                    baseMessageCollection.hasNext = MessageListParams.checkHasNext(batchMessages, baseTs);
                }
                // The next page starts after the newest createdAt in this page, and the
                // collection's latest timestamp moves to the same value. For example, a page
                // spanning 100 to 199 makes 199 the new base.
                baseTs = MessageCollectionHelperKt.latestTimestamp(messages);
                baseMessageCollection.euTs.setLatest(baseTs);
                // Only one page is loaded when prefetchOnce is set. Otherwise paging goes on while
                // shouldFillMore says the page of nextResultSize has not reached targetTs.
                shouldFillMore = (prefetchOnce || !MessageCollectionHelperKt.shouldFillMore(messages, nextResultSize, targetTs)) ? false : true;
                StringBuilder stateBuilder = new StringBuilder("fillNextGap. prefetchOnce: ");
                stateBuilder.append(prefetchOnce);
                stateBuilder.append(" baseTs: ");
                stateBuilder.append(baseTs);
                stateBuilder.append(", targetTs: ");
                stateBuilder.append(targetTs);
                stateBuilder.append(", shouldLoadMore: ");
                stateBuilder.append(shouldFillMore);
                Logger2.debug(stateBuilder.toString());
                // Only messages that addMessages reports back go to listeners, again minus those
                // matching the succeeded results.
                ArrayList addedMessages = BaseMessageCollection.removeSucceededMessages(baseMessageCollection.cachedMessages.addMessages(messages), succeeded);
                if (!addedMessages.isEmpty()) {
                    // This notice is dispatched only when the page added something, and at most
                    // once per page.
                    DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new FillMessagesNotifier(baseMessageCollection, addedMessages));
                }
                ArrayList sentMessages = new ArrayList(SucceededItemFilter.INSTANCE.collectSucceededBodies(succeeded));
                if (!sentMessages.isEmpty()) {
                    DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new ListBroadcastLambda(0, baseMessageCollection, sentMessages));
                }
            } while (shouldFillMore);
        } catch (Exception e) {
            Logger2.error(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
