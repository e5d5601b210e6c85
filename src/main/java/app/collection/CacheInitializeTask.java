/*
 * Initializes a message collection from the local cache and loads from the API when the cached
 * range is not covered by the channel's synced chunk or is too short. call() resets the flags and
 * cache, reads the synced chunk, and loads from cache, sending that result to the handler at once.
 * It then decides hit or miss and either serves the cache or loads from the server. It sets the
 * lifecycle to INITIALIZED_CACHE after the cache load and INITIALIZED before the final dispatch.
 * Last, it requests change logs and refreshes the channel.
 */
package app.collection;

import app.async.SendResult;
import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelResultDispatcher;
import app.channel.group.ChannelUtils;
import app.channel.group.ErrorResultDispatch;
import app.async.ApiResult;
import app.chat.send.MessageBatch;
import app.chat.send.MessageChunk;
import app.chat.send.MessageRepository;
import chat.listener.CollectionCallback;
import app.chat.send.MessageFetchResult;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.util2.DispatchUtilsKt;
import app.util2.SafeErrorCodes;
import app.util2.SucceededItemFilter;
import app.util.TimestampHolder;
import app.logging2.Logger2;
import chat.message.BaseMessage;
import app.data.MessageChangeResult;
import exception.ApiException;
import app.chat2.ChunkFunction;
import kotlin.Unit;
import request.MessageSource;
import state2.CollectionState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

// Initializes the collection from the local cache and falls back to the API on a cache miss.
public final class CacheInitializeTask implements Callable {
    public final BaseMessageCollection collection;
    public final CollectionCallback handler;
    public final CacheStrategyType initPolicy;

    /**
     * Only stores the arguments; all work happens in call(), which reads and writes the
     * collection's shared fields.
     */
    public CacheInitializeTask(BaseMessageCollection collection, CollectionCallback handler, CacheStrategyType initPolicy) {
        this.collection = collection;
        this.handler = handler;
        this.initPolicy = initPolicy;
    }

    @Override
    public final Object call() {
        BaseMessageCollection collection = this.collection;
        CollectionCallback handler = this.handler;
        CacheStrategyType initPolicy = this.initPolicy;

        boolean hasPrevious = true;

        // When the lifecycle check reports true, the handler only gets INVALID_INITIALIZATION and
        // no flag, cache or lifecycle state is touched.
        if (collection.getLifecycle().initializeCache()) {
            MessageCollectionHelperKt.notifyCollectionError(handler, CollectionErrorType.INVALID_INITIALIZATION);
            return Unit.INSTANCE;
        }

        // hasPrevious always starts true; hasNext starts true unless the start point is
        // Long.MAX_VALUE. The cache is emptied under its own lock before anything is loaded into
        // it.
        collection.hasPrevious = hasPrevious;
        collection.hasNext = collection.startTimestamp != Long.MAX_VALUE;
        synchronized (collection.cachedMessages) {
            collection.cachedMessages.messages.clear();
        }

        BaseChannel channel = null;
        try {
            // A failure to get the channel is only logged; channel stays null, which later makes
            // the result a cache miss.
            channel = ChannelManager.getChannel(collection.manager, collection.channel.getChannelType(), true, collection.channel.getUrl(),
                    true, false, false);
        } catch (ApiException e2) {
            Logger2.devFormat("get channel failed: " + e2);
        }

        MessageChunk chunk = channel != null ? ChannelUtils.withGroupChannel(channel, ChannelStateMapper.INSTANCE) : null;
        if (chunk != null) {
            // A new MessageChunk with the same three values is built, so later checks read this
            // snapshot instead of the instance the mapper returned.
            chunk = new MessageChunk(chunk.getStartTs(), chunk.getEndTs(), chunk.getPrevSyncDone());  // copy
        }

        SendResult apiResult;
        try {
            if (collection.isDisposed()) {
                // This exception is caught below and wrapped as ApiException(0, e), so a disposed
                // collection reaches the handler as an ordinary load error.
                throw new ApiException("Collection has been disposed.", 800600, null);
            }

            MessageRepository repository = collection.messageRepository;
            long startTimestamp = collection.startTimestamp;
            Logger2.debug(">> MessageRepository::loadPreviousAndNextFromCache(). checkHasNext: true");
            apiResult = new SendResult.Token(repository.loadMessagesFromCache2(startTimestamp, repository.getChannel(), repository.getParams(), /* checkHasNext */ true));
        } catch (Exception e) {
            Logger2.warnException(e);
            apiResult = new SendResult.Timestamp<>(new ApiException(0, e));
        } finally {
            // Runs whether or not the cache load threw, so the lifecycle always moves to
            // INITIALIZED_CACHE before the hit or miss decision.
            collection.setLifecycle(CollectionState.INITIALIZED_CACHE);
        }

        Boolean hasNext2;
        // On success the cached messages go into the collection and the handler gets the batch at
        // once. On failure the cache's hasNext is null and the error is dispatched instead.
        if (apiResult instanceof SendResult.Token) {
            MessageBatch result = (MessageBatch) ((SendResult.Token) apiResult).value;
            Collection<BaseMessage> cachedResult = (Collection) result.getMessages();
            synchronized (collection.cachedMessages) {
                collection.cachedMessages.messages.addAll(cachedResult);
            }
            hasNext2 = result.getHasNext();
            MultiActionLambda cacheDispatch = new MultiActionLambda(result, 0);
            DispatchUtilsKt.dispatch(handler, cacheDispatch);
        } else {
            hasNext2 = null;
            if (apiResult instanceof SendResult.Timestamp) {
                ErrorResultDispatch errorDispatch = new ErrorResultDispatch(apiResult, 1);
                DispatchUtilsKt.dispatch(handler, errorDispatch);
            }
        }

        Boolean hasNext3 = hasNext2;

        List<BaseMessage> cacheList = collection.cachedMessages.toList();
        String chunkRange = "chunk: " + chunk + ", cacheList: [";
        BaseMessage firstCached = CollectionsKt.firstOrNull(cacheList);
        chunkRange = chunkRange + (firstCached != null ? Long.valueOf(firstCached.getCreatedAt()) : null) + ", ";
        BaseMessage lastCached = CollectionsKt.lastOrNull(cacheList);
        Logger2.debug(chunkRange + (lastCached != null ? Long.valueOf(lastCached.getCreatedAt()) : null) + ']');
        // check if cache is covered
        CacheResult cacheResult;
        // With no chunk, the cache cannot be shown to be synced, so it counts as a miss without a
        // channel refresh.
        if (chunk == null) {
            cacheResult = new CacheResult.CacheMiss(false, null);
        } else if (chunk.coversMessages(cacheList)) {
            int prevCount = collection.cachedMessages.countBefore(collection.startTimestamp, false);
            int prevSize = collection.params.getPreviousResultSize();
            String chunkRange2 = "prevCount: " + prevCount + ", prevSize: " + prevSize;
            Logger2.debug(chunkRange2);
            // A miss when older sync is unfinished and the cache holds too few older messages. For
            // example, prevSize 20 and prevCount 15 with prevSyncDone false is a miss; with
            // prevSyncDone true the newer side is checked next.
            if (!chunk.getPrevSyncDone() && prevCount < prevSize) {
                cacheResult = new CacheResult.CacheMiss(false, null);
            } else {
                int nextCount = collection.cachedMessages.countAfter(collection.startTimestamp, false);
                Logger2.debug("nextCount: " + nextCount + ", nextSize: " + collection.params.getNextResultSize());

                // Enough cached newer messages is a hit with no channel fetch. Otherwise the
                // channel is fetched and the chunk function decides; a null answer counts as
                // false.
                if (nextCount >= collection.params.getNextResultSize()) {
                    cacheResult = new CacheResult.CacheHit(false);
                } else {
                    try {
                        collection.channel = collection.fetchChannel(true);
                        Boolean hasNextChunk = (Boolean) ChannelUtils.withGroupChannel(collection.channel, new ChunkFunction(chunk, 1));
                        if (hasNextChunk == null) {
                            hasNextChunk = Boolean.FALSE;
                        }
                        String status2 = "hasLatestMessage: " + hasNextChunk + ", latest: " + String.valueOf((Object) ChannelUtils.withGroupChannel(collection.channel, ChannelFieldGetterB.INSTANCE));
                        Logger2.debug(status2);

                        // The first argument is true only on this path, which called fetchChannel.
                        // It later selects handleChannelRefresh over refreshChannel2.
                        cacheResult = hasNextChunk ? new CacheResult.CacheHit(true) : new CacheResult.CacheMiss(true, null);
                    } catch (ApiException e) {
                        Logger2.devFormat(">> " + collection.getClassName() + "::refreshChannel(). e: " + e.getCode());
                        // A failed fetch is a miss that keeps the exception, so the end of call()
                        // can pass it to handleChannelRefresh when its code is in the known list.
                        cacheResult = new CacheResult.CacheMiss(true, e);
                    }
                }
            }
        } else {
            cacheResult = new CacheResult.CacheMiss(false, null);
        }

        boolean cacheHit = cacheResult instanceof CacheResult.CacheHit;
        // Records one hit or miss stat for the initial load; a hit is only a CacheHit result.
        collection.appendLocalCacheEventStat2(LoadMethod.INITIAL_LOAD, cacheHit ? CacheEvent.CACHE_HIT : CacheEvent.CACHE_MISS);

        String status3 = "initPolicy=" + initPolicy + ", cacheHitResult=" + cacheResult + ", cacheHasNext=" + hasNext3;
        Logger2.debug(status3);

        SendResult apiResult2;

        if (cacheHit) {
            // A hit serves the whole in-memory cache with no succeeded bodies, using the hasNext
            // read from the cache load, which is null if that load failed.
            MessageListHolder messageListHolder = new MessageListHolder(collection.cachedMessages.toList(), EmptyList.INSTANCE);
            collection.onHasNextResult(hasNext3, messageListHolder);
            apiResult2 = new SendResult.Token(messageListHolder);
        } else if (cacheResult instanceof CacheResult.CacheMiss) {
            try {
                if (collection.isDisposed()) {
                    throw new ApiException("Collection has been disposed.", 800600, null);
                }

                MessageRepository repository = collection.messageRepository;
                long startTimestamp = collection.startTimestamp;
                boolean hasNext = collection.hasNext;
                MessageSource source = MessageSource.EXTERNAL_COLLECTION;
                Logger2.debug(">> MessageRepository::loadPreviousAndNextWithoutCache()");
                // A miss loads from the server starting at startTimestamp, using the hasNext flag
                // set at the start of call().
                apiResult2 = new SendResult.Token(repository.loadMessagesWithoutCache2(repository.getChannel(), startTimestamp, repository.getParams(), hasNext, source));
            } catch (Exception e) {
                Logger2.warnException(e);
                apiResult2 = new SendResult.Timestamp<>(new ApiException(0, e));
            }

            if (apiResult2 instanceof SendResult.Token) {
                MessageFetchResult result2 = (MessageFetchResult) ((SendResult.Token) apiResult2).value;
                // update cache
                switch (initPolicy.ordinal()) {
                    case 0:
                        synchronized (collection.cachedMessages) {
                            collection.cachedMessages.messages.clear();
                        }
                        break;
                    default:
                        break;
                }
                // update cache with server results
                String apiResultMsg = "initialize::api result: " + result2.batch.getMessages() + ", policy: " + initPolicy;
                Logger2.debug(apiResultMsg);
                // Only what addMessages returns is passed on, minus the messages listed in
                // succeeded, which are returned separately as bodies.
                ArrayList<BaseMessage> newMessages = collection.cachedMessages.addMessages(result2.batch.getMessages());
                List<MessageChangeResult> changes = result2.succeeded;
                ArrayList<BaseMessage> errorRemovedMessages = BaseMessageCollection.removeSucceededMessages(newMessages, changes);
                List successMessageBodies = SucceededItemFilter.INSTANCE.collectSucceededBodies(changes);
                MessageListHolder messageListHolder = new MessageListHolder(errorRemovedMessages, successMessageBodies);
                collection.onHasNextResult(result2.batch.getHasNext(), messageListHolder);
                apiResult2 = new SendResult.Token(messageListHolder);
            } else if (apiResult2 instanceof SendResult.Timestamp) {
                ApiException e2 = (ApiException) ((SendResult.Timestamp) apiResult2).value;
                int code = e2.getCode();
                Logger2.debug("Failed from api: " + code + ", empty: " + collection.cachedMessages.isEmpty());
                // The API call failed: align the synced timestamps with the cached messages.
                if (!collection.cachedMessages.isEmpty()) {
                    List<BaseMessage> cached = collection.cachedMessages.toList();
                    if (chunk != null && chunk.coversMessages(cached)) {
                        Logger2.devFormat("expanding syncedTs");
                        collection.updateCacheTimestamps();
                    } else {
                        long sp = collection.startTimestamp;
                        TimestampHolder syncHead = collection.lastTs;
                        TimestampHolder syncTail = collection.euTs;
                        if (sp == Long.MAX_VALUE) {
                            BaseMessage newest = collection.cachedMessages.getNewestMessage();
                            Logger2.devFormat("setting syncedTs to latest message[" + (newest != null ? Long.valueOf(newest.getCreatedAt()) : null) + "]. (sp=Long.MAX_VALUE)");
                            BaseMessage latest = collection.cachedMessages.getNewestMessage();
                            if (latest != null) {
                                syncTail.set(latest.getCreatedAt());
                                syncHead.set(latest.getCreatedAt());
                            }
                        } else if (sp == 0) {
                            BaseMessage first = collection.cachedMessages.getOldestMessage();
                            Logger2.devFormat("setting syncedTs to oldest message[" + (first != null ? Long.valueOf(first.getCreatedAt()) : null) + "]. (sp=0)");
                            BaseMessage oldest = collection.cachedMessages.getOldestMessage();
                            if (oldest != null) {
                                syncTail.set(oldest.getCreatedAt());
                                syncHead.set(oldest.getCreatedAt());
                            }
                        }
                    }
                }
                apiResult2 = new SendResult.Timestamp(e2);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // INITIALIZED is set before the handler sees the final result. Added-message events are
        // sent only for a non-empty list.
        collection.setLifecycle(CollectionState.INITIALIZED);
        if (apiResult2 instanceof SendResult.Token) {
            MessageListHolder finalResult = (MessageListHolder) ((SendResult.Token) apiResult2).value;
            DispatchUtilsKt.dispatch(handler, new ActionLambda(finalResult, 0));
            List<BaseMessage> resultMessages = finalResult.getMessages();
            if (!((Collection) resultMessages).isEmpty()) {
                collection.notifyMessagesAdded(CollectionEventType.EVENT_MESSAGE_SENT, resultMessages, true);
            }
        } else if (apiResult2 instanceof SendResult.Timestamp) {
            ChannelResultDispatcher error1 = new ChannelResultDispatcher(apiResult2, 1);
            DispatchUtilsKt.dispatch(handler, error1);
        }

        // Change logs are requested on every path that reaches here, success or error.
        collection.requestChangeLogs2();

        // After a refresh, a hit or a miss without error notifies with no exception. A miss whose
        // error code is in the known list notifies with the error, and other codes notify nothing.
        // Without a refresh, refreshChannel2 does the refresh.
        if (cacheResult.isChannelRefreshed()) {
            if (cacheHit) {
                collection.handleChannelRefresh(CollectionEventType.CHANNEL_REFRESH, CacheEventDetail.SignalEventAmber.INSTANCE, null);
            } else if (cacheResult instanceof CacheResult.CacheMiss) {
                ApiException channelException = ((CacheResult.CacheMiss) cacheResult).getChannelException();
                if (channelException == null) {
                    collection.handleChannelRefresh(CollectionEventType.CHANNEL_REFRESH, CacheEventDetail.SignalEventAmber.INSTANCE, null);
                } else if (SafeErrorCodes.INSTANCE.getKnownErrorCodes().contains(channelException.getCode())) {
                    collection.handleChannelRefresh(CollectionEventType.CHANNEL_REFRESH, CacheEventDetail.SignalEventAmber.INSTANCE, channelException);
                }
            }
        } else {
            collection.refreshChannel2(CollectionEventType.CHANNEL_REFRESH, CacheEventDetail.SignalEventAmber.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
