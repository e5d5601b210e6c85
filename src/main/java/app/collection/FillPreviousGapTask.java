/*
 * Loads pages of 100 messages older than baseTimestamp through loadPrevious2, repeating while
 * shouldFillMore says the gap down to targetTimestamp is not closed. A non-continuous source ends
 * the task before that page is cached. Each page moves the collection's oldest timestamp back and
 * is added to cachedMessages. It then produces an added-messages notice and a sent-messages
 * notice, each only when non-empty. Exceptions are logged and end the task.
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
import java.util.ArrayList;
import java.util.concurrent.Callable;
import request.MessageSource;

public final class FillPreviousGapTask implements Callable {
    public final long baseTimestamp;
    public final BaseMessageCollection collection;
    public final long targetTimestamp;

    public FillPreviousGapTask(long baseTimestamp, BaseMessageCollection baseMessageCollection, long targetTimestamp) {
        this.baseTimestamp = baseTimestamp;
        this.collection = baseMessageCollection;
        this.targetTimestamp = targetTimestamp;
    }

    @Override
    public final Object call() {
        long baseTs = this.baseTimestamp;
        BaseMessageCollection baseMessageCollection = this.collection;
        long targetTs = this.targetTimestamp;
        try {
            boolean shouldFillMore = false;
            do {
                ArrayList messages = new ArrayList();
                ArrayList succeeded = new ArrayList();
                // The page size is fixed at 100, and unlike the newer direction, neither params
                // nor hasPrevious are passed to the repository.
                MessageFetchResult fetchResult = baseMessageCollection.messageRepository.loadPrevious2(baseTs, 100, MessageSource.INTERNAL_FILL_GAP);
                MessageBatch batch = fetchResult.batch;

                StringBuilder builder = new StringBuilder(">> ");
                builder.append(baseMessageCollection.getClassName());
                builder.append("::fillPreviousGap(). fillPreviousGap source: ");
                builder.append(fetchResult.source);
                builder.append(", continuous: ");
                builder.append(fetchResult.source.isContinuous());
                builder.append(", size: ");
                builder.append(fetchResult.batch);
                Logger2.debug(builder.toString());
                if (!fetchResult.source.isContinuous()) {
                    StringBuilder stopBuilder = new StringBuilder(">> ");
                    stopBuilder.append(baseMessageCollection.getClassName());
                    stopBuilder.append("::fillPreviousGap() not continuous. stopping.");
                    Logger2.debug(stopBuilder.toString());
                    return kotlin.Unit.INSTANCE;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(fetchResult.source, MessageLoadSource.Cache.INSTANCE)) {
                    baseMessageCollection.appendLocalCacheEventStat2(LoadMethod.GAP_CHECK, CacheEvent.CACHE_FETCH);
                }
                // The whole batch is kept here; succeeded results are filtered out only after
                // caching, from what addMessages returns.
                messages.addAll(batch.getMessages());
                succeeded.addAll(fetchResult.succeeded);
                shouldFillMore = MessageCollectionHelperKt.shouldFillMore(messages, 100, targetTs);
                // hasPrevious is only ever lowered, and only once paging stops. A last page of 100
                // keeps it true, while 99 or fewer sets it false. The logged param size is not
                // part of the decision.
                if (!shouldFillMore && baseMessageCollection.hasPrevious) {
                    baseMessageCollection.hasPrevious = messages.size() >= 100;
                    StringBuilder stateBuilder = new StringBuilder("hasPrevious: ");
                    stateBuilder.append(baseMessageCollection.hasPrevious);
                    stateBuilder.append(", prevSize: ");
                    stateBuilder.append(messages.size());
                    stateBuilder.append(", param size: ");
                    stateBuilder.append(baseMessageCollection.params.getPreviousResultSize());
                    Logger2.debug(stateBuilder.toString());
                }
                // An empty page keeps baseTs unchanged; shouldFillMore is expected to stop
                // the loop in that case.
                if (!messages.isEmpty()) {
                    // The next page is loaded before this page's oldest createdAt. For example, a
                    // page spanning 500 to 900 makes 500 both the new base and the collection's
                    // oldest timestamp.
                    baseTs = MessageCollectionHelperKt.oldestTimestamp(messages);
                    baseMessageCollection.lastTs.setOldest(baseTs);
                }
                ArrayList addedMessages = BaseMessageCollection.removeSucceededMessages(baseMessageCollection.cachedMessages.addMessages(messages), succeeded);
                if (!addedMessages.isEmpty()) {
                    DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new MapBroadcastLambda(0, baseMessageCollection, addedMessages));
                }
                ArrayList sentMessages = new ArrayList(SucceededItemFilter.INSTANCE.collectSucceededBodies(succeeded));
                if (!sentMessages.isEmpty()) {
                    DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new MessageSentBroadcaster(baseMessageCollection, sentMessages));
                }
            } while (shouldFillMore);
        } catch (Exception e) {
            Logger2.error(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
