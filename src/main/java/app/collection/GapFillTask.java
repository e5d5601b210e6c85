/*
 * Brings a collection's cached messages up to date, or loads a first window when nothing is
 * cached. With a cache, it compares the known oldest and latest timestamps with the oldest and
 * newest cached messages and asks checkHugeGap2 about the range. It then either dispatches a
 * PagerScrollLambda or merges the returned messages and hands remaining paging to fillNextGap2 and
 * fillPreviousGap2. Without a cache, it loads around startTimestamp without cache, in up to three
 * attempts, and sets hasPrevious and hasNext. Every path returns kotlin.Unit.
 */
package app.collection;

import android.util.Log;

import app.chat.send.MessageFetchResult;
import app.chat.send.MessageRepository;
import app.data.GapCheckResult;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.chat2.PagerScrollLambda;
import chat.message.BaseMessage;
import chat.query.params.MessageGapParams;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.logging2.Logger2;
import app.util2.SucceededItemFilter;
import kotlin.jvm.functions.Function1;
import app.util2.DispatchUtilsKt;
import kotlin.Pair;
import exception.ApiException;
import request.MessageSource;

public final class GapFillTask implements Callable {
    public final BaseMessageCollection collection;

    public GapFillTask(BaseMessageCollection baseMessageCollection) {
        this.collection = baseMessageCollection;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        BaseMessageCollection baseMessageCollection = this.collection;
        List list = null;

        try {
            // An uninitialized collection makes the task return at once with nothing loaded.
            baseMessageCollection.checkInitialized();
        } catch (ApiException exception) {
            return kotlin.Unit.INSTANCE;
        }
        if (baseMessageCollection.cachedMessages.messages.size() > 0) {
            long oldestTs = baseMessageCollection.lastTs.get();
            long latestTs = baseMessageCollection.euTs.get();
            BaseMessage oldestMessage = baseMessageCollection.cachedMessages.getOldestMessage();
            long oldestCreatedAt = oldestMessage.getCreatedAt();
            // Long.MAX_VALUE is the newer bound unless hasNext is true, in which case the newest
            // cached message's createdAt replaces it.
            long newestCreatedAt = 9223372036854775807L;
            if (baseMessageCollection.hasNext) {
                BaseMessage newestMessage = baseMessageCollection.cachedMessages.getNewestMessage();
                newestCreatedAt = newestMessage.getCreatedAt();
            }
            // The gap check runs when hasNext is false, when the known oldest timestamp is newer
            // than the oldest cached message, or when the known latest timestamp is older than the
            // newest cached one. For example, lastTs 1000 with oldest cached 900 triggers it. With
            // hasNext false, newestCreatedAt is Long.MAX_VALUE, so the third test is true anyway.
            if (!baseMessageCollection.hasNext || oldestTs > oldestCreatedAt || latestTs < newestCreatedAt) {
                try {
                    // The params describe both ends: oldest cached time, known oldest timestamp
                    // and the cached count before it, then known latest timestamp, newer bound and
                    // the cached count after it.
                    MessageGapParams messageGapParams = new MessageGapParams(baseMessageCollection.channel.getUrl(), baseMessageCollection.channel.getChannelType(), oldestCreatedAt, oldestTs, baseMessageCollection.cachedMessages.countBefore(oldestTs, true), latestTs, newestCreatedAt, baseMessageCollection.cachedMessages.countAfter(latestTs, true));
                    Pair pair = baseMessageCollection.messageRepository.checkHugeGap2(messageGapParams);
                    boolean booleanValue = (Boolean) pair.getFirst();
                    // The gap result may be null, which the logging below allows for.
                    GapCheckResult last = (GapCheckResult) pair.getSecond();
                    StringBuilder builder = new StringBuilder("internalCheckHugeGapAndFillGap(). hugeGap: ");
                    builder.append(booleanValue);
                    builder.append(", hasMore: [");
                    builder.append(last != null ? Boolean.valueOf(last.prevHasMore) : null);
                    builder.append(", ");
                    builder.append(last != null ? Boolean.valueOf(last.nextHasMore) : null);
                    builder.append(']');
                    Logger2.info(builder.toString());
                    Logger2.info("size: [" + (last != null ? Integer.valueOf(last.prevMessages.size()) : null) + ", " + (last != null ? Integer.valueOf(last.nextMessages.size()) : null) + ']');
                    baseMessageCollection.appendLocalCacheEventStat2(LoadMethod.GAP_CHECK, CacheEvent.CACHE_FETCH);
                    if (booleanValue) {
                        // A huge gap is not filled here; the collection gets a PagerScrollLambda
                        // with argument 3 through dispatch instead.
                        DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new PagerScrollLambda(baseMessageCollection, 3));
                    } else {
                        // With no huge gap and no result, there is nothing to merge, so the task
                        // ends.
                        if (last == null) {
                            return kotlin.Unit.INSTANCE;
                        }
                        if (!last.prevMessages.isEmpty()) {
                            // Known boundaries widen to what came back: the oldest of prevMessages
                            // sets lastTs, and the newest of nextMessages sets euTs.
                            long foundOldestTs = MessageCollectionHelperKt.oldestTimestamp(last.prevMessages);
                            baseMessageCollection.lastTs.setOldest(foundOldestTs);
                        }
                        if (!last.nextMessages.isEmpty()) {
                            long foundLatestTs = MessageCollectionHelperKt.latestTimestamp(last.nextMessages);
                            baseMessageCollection.euTs.setLatest(foundLatestTs);
                        }
                        // Newer and older messages are cached in one addMessages call. The
                        // succeeded upsertResults are removed from the added list and announced
                        // separately.
                        ArrayList allMessages = new ArrayList();
                        allMessages.addAll(last.nextMessages);
                        allMessages.addAll(last.prevMessages);
                        if (!allMessages.isEmpty()) {
                            ArrayList addedMessages = BaseMessageCollection.removeSucceededMessages(baseMessageCollection.cachedMessages.addMessages(allMessages), last.upsertResults);
                            if (!addedMessages.isEmpty()) {
                                DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new MapBroadcastLambda(0, baseMessageCollection, addedMessages));
                            }
                            ArrayList sentMessages = new ArrayList(SucceededItemFilter.INSTANCE.collectSucceededBodies(last.upsertResults));
                            if (!sentMessages.isEmpty()) {
                                DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new ListBroadcastLambda(0, baseMessageCollection, sentMessages));
                            }
                        }
                        boolean hasMoreNewer = last.nextHasMore;
                        // Newer messages are paged from the updated latest timestamp up to
                        // newestCreatedAt. prefetchOnce is passed as !hasMoreNewer, so if nothing
                        // newer remains but prefetchOnReconnect is set, only one page is fetched.
                        if (hasMoreNewer || baseMessageCollection.prefetchOnReconnect) {
                            long nextBaseTs = baseMessageCollection.euTs.get();
                            baseMessageCollection.fillNextGap2(nextBaseTs, newestCreatedAt, !hasMoreNewer);
                        }
                        // Older messages are filled with oldestCreatedAt as the first argument and
                        // the updated lastTs as the second.
                        if (last.prevHasMore) {
                            long previousTargetTs = baseMessageCollection.lastTs.get();
                            baseMessageCollection.fillPreviousGap2(oldestCreatedAt, previousTargetTs);
                        }
                    }
                } catch (ApiException e) {
                    // If the gap check throws, both sides are paged instead. The newer side runs
                    // only with prefetchOnReconnect and as a single page, while the older side
                    // always runs.
                    StringBuilder errorBuilder = new StringBuilder("hugegap exception: ");
                    errorBuilder.append(Log.getStackTraceString(e));
                    Logger2.info(errorBuilder.toString());
                    Logger2.info("Manually filling gap.");
                    if (baseMessageCollection.prefetchOnReconnect) {
                        long nextBaseTs = baseMessageCollection.euTs.get();
                        baseMessageCollection.fillNextGap2(nextBaseTs, newestCreatedAt, true);
                    }
                    long previousBaseTs = baseMessageCollection.lastTs.get();
                    baseMessageCollection.fillPreviousGap2(previousBaseTs, oldestCreatedAt);
                }
            } else {
                // The cache already covers the known range, so only the optional one-page prefetch
                // of newer messages runs.
                Logger2.debug("internalCheckHugeGapAndFillGap(). messages synced. prefetching");
                if (baseMessageCollection.prefetchOnReconnect) {
                    baseMessageCollection.fillNextGap2(latestTs, newestCreatedAt, true);
                }
            }
        } else {
            // Nothing cached yet: load around the start timestamp, retrying up to three times.
            long startTs = baseMessageCollection.startTimestamp;
            StringBuilder baseTsBuilder = new StringBuilder("fillPreviousAndNextBlocking(). baseTs: ");
            baseTsBuilder.append(startTs);
            Logger2.debug(baseTsBuilder.toString());
            int i = 0;
            do {
                try {
                    MessageRepository messageRepository = baseMessageCollection.messageRepository;
                    // The current hasNext goes to the repository as-is, before this load can
                    // change it.
                    boolean hasNextBefore = baseMessageCollection.hasNext;
                    Logger2.debug(">> MessageRepository::loadPreviousAndNextWithoutCache()");
                    MessageFetchResult fetchResult = messageRepository.loadMessagesWithoutCache2(messageRepository.getChannel(), startTs, messageRepository.getParams(), hasNextBefore, MessageSource.INTERNAL_FILL_GAP);
                    baseMessageCollection.appendLocalCacheEventStat2(LoadMethod.GAP_CHECK, CacheEvent.CACHE_FETCH);
                    StringBuilder resultBuilder = new StringBuilder("fillPreviousAndNextBlocking(). messages result: ");
                    resultBuilder.append(fetchResult.batch);
                    Logger2.debug(resultBuilder.toString());
                    List<BaseMessage> list2 = fetchResult.batch.getMessages();
                    list = list2;
                    // A non-empty result sets both known boundaries at once from its oldest and
                    // newest createdAt.
                    if (!list2.isEmpty()) {
                        long foundOldestTs = MessageCollectionHelperKt.oldestTimestamp(list2);
                        long foundLatestTs = MessageCollectionHelperKt.latestTimestamp(list2);
                        Logger2.info("fillPreviousAndNextBlocking(). oldestTS: " + foundOldestTs + ", latestTs: " + foundLatestTs);
                        baseMessageCollection.lastTs.setOldest(foundOldestTs);
                        baseMessageCollection.euTs.setLatest(foundLatestTs);
                        ArrayList addedMessages = BaseMessageCollection.removeSucceededMessages(baseMessageCollection.cachedMessages.addMessages(list2), fetchResult.succeeded);
                        // hasPrevious compares the count before startTs with previousResultSize.
                        // For example, a size of 30 with 29 cached before startTs gives false.
                        boolean hasPrevious = baseMessageCollection.cachedMessages.countBefore(startTs, false) >= baseMessageCollection.params.getPreviousResultSize();
                        boolean hasNext = true;
                        baseMessageCollection.hasPrevious = hasPrevious;
                        // With prefetchOnReconnect, hasNext is left untouched. If it is false, a
                        // single page is fetched after the newest cached message with no upper
                        // bound.
                        if (baseMessageCollection.prefetchOnReconnect) {
                            if (!baseMessageCollection.hasNext) {
                                BaseMessage newestMessage2 = baseMessageCollection.cachedMessages.getNewestMessage();
                                if (newestMessage2 != null) {
                                    baseMessageCollection.fillNextGap2(newestMessage2.getCreatedAt(), 9223372036854775807L, true);
                                }
                            }
                        } else {
                            // Otherwise the batch's hasNext wins. If it is absent and hasNext is
                            // still true, it stays true only when at least nextResultSize messages
                            // are cached after startTs.
                            Boolean batchHasNext = fetchResult.batch.getHasNext();
                            if (batchHasNext != null) {
                                baseMessageCollection.hasNext = batchHasNext.booleanValue();
                            } else if (baseMessageCollection.hasNext) {
                                Logger2.debug("manual hasNext");
                                if (baseMessageCollection.cachedMessages.countAfter(startTs, false) < baseMessageCollection.params.getNextResultSize()) {
                                    hasNext = false;
                                }
                                baseMessageCollection.hasNext = hasNext;
                            }
                        }
                        if (!addedMessages.isEmpty()) {
                            DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new FillMessagesNotifier(baseMessageCollection, addedMessages));
                        }
                        ArrayList sentMessages = new ArrayList(SucceededItemFilter.INSTANCE.collectSucceededBodies(fetchResult.succeeded));
                        if (!sentMessages.isEmpty()) {
                            DispatchUtilsKt.dispatch(baseMessageCollection, (Function1) new MessageSentNotifier(baseMessageCollection, sentMessages));
                        }
                    } else {
                        // An empty load clears both flags, so no further paging in either
                        // direction is signalled.
                        baseMessageCollection.hasPrevious = false;
                        baseMessageCollection.hasNext = false;
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                    // Only a thrown exception counts as a retry. A completed load, even an empty
                    // one, sets list and ends the loop below.
                    i++;
                }
                StringBuilder sizeBuilder = new StringBuilder("++ results size=");
                sizeBuilder.append(list != null ? list.size() : -1);
                sizeBuilder.append(", retry count=");
                sizeBuilder.append(i);
                Logger2.info(sizeBuilder.toString());
                // list becomes non-null only after a load returns, so the loop exits on the first
                // success or after the third failure.
                if (list != null) {
                    break;
                }
            } while (i < 3);
        }
        Object unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
