package app.collection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.channel.group.GroupChannel;
import app.logging2.Logger2;
import app.stats.LocalCacheStat;
import app.channel.results.ListResultCallback;
import collectionutils.CollectionUtils2;
import kotlin.Unit;
import dispatch.CallbackDispatcher;
import exception.ApiException;
import kotlin.Pair;
import refs.ValueRef;
import state.CollectionState;

/**
 * Loads pages of group channels until at least one page adds channels not already held, then
 * updates the collection state and reports the result to the handler.
 */
public final class GroupChannelLoadMoreTask implements Callable {
    public final GroupChannelCollection groupCollection;
    public final ListResultCallback handler;

    public GroupChannelLoadMoreTask(GroupChannelCollection groupChannelCollection, ListResultCallback listResultCallback) {
        this.groupCollection = groupChannelCollection;
        this.handler = listResultCallback;
    }

    @Override
    public final Object call() {
        LoadMoreCompletion loadMoreCompletion;
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        final ListResultCallback handler = this.handler;
        // Collects only the channels new to this collection across all loaded pages; this is what
        // the handler receives.
        final ArrayList arrayList = new ArrayList();
        ValueRef objectRef = new ValueRef();
        Unit unit = Unit.INSTANCE;
        try {
            try {
                // Loading a disposed collection fails with error code 800600; the error is wrapped
                // below and handed to the handler, not thrown to the caller.
                if (groupChannelCollection.isDisposed()) {
                    throw new ApiException("Collection has been disposed.", 800600);
                }
                if (groupChannelCollection.hasMore.get()) {
                    StringBuilder logMessage = new StringBuilder(">> GroupChannelCollection::loadMore(");
                    String collectionKey = groupChannelCollection.collectionKey;
                    logMessage.append(collectionKey);
                    logMessage.append(") hasMore=");
                    logMessage.append(groupChannelCollection.hasMore.get());
                    Logger2.debug(logMessage.toString());
                    Boolean loadMoreAgain;
                    do {
                        // Each page continues from the last cached channel, so the cache must be
                        // updated before the next pass.
                        Pair pair = groupChannelCollection.query.load(CollectionUtils2.lastOrNull(groupChannelCollection.getCachedChannels()));
                        groupChannelCollection.hasMore.set((Boolean) pair.first);
                        List list = (List) pair.second;
                        ArrayList newChannels;
                        // Deduplication is checked under the channels lock so concurrent updates
                        // cannot add the same channel in between.
                        synchronized (groupChannelCollection.channels) {
                            Iterable iterable = (Iterable) list;
                            newChannels = new ArrayList();
                            for (Object obj : iterable) {
                                if (!groupChannelCollection.channels.contains((GroupChannel) obj)) {
                                    newChannels.add(obj);
                                }
                            }
                        }
                        arrayList.addAll(newChannels);
                        // The raw page, duplicates included, is merged into the collection; only
                        // the filtered list is reported.
                        if (!list.isEmpty()) {
                            groupChannelCollection.addChannels(list);
                        }
                        Logger2.debug("++ load next result(" + groupChannelCollection.collectionKey + ") hasMore=" + groupChannelCollection.hasMore + ", result size=" + list.size() + ", filteredSize=" + arrayList.size() + ", limit=" + groupChannelCollection.collectionParams.limit);
                        // Stops when the server has no more pages or something new was found; only
                        // a page made entirely of duplicates can trigger another pass, and only if
                        // loadMoreAgain is true. A null flag stops the loop.
                        if (!groupChannelCollection.hasMore.get() || !arrayList.isEmpty()) {
                            break;
                        }
                        loadMoreAgain = groupChannelCollection.context.handler.collectionParams.limit.loadMoreAgain;
                    } while (loadMoreAgain != null ? loadMoreAgain.booleanValue() : false);
                }
            } catch (Exception e) {
                // Any failure, including the disposed error, is wrapped with code 0 and passed to
                // the handler; the already collected channels are still applied.
                objectRef.element = new ApiException(0, e);
            }
        } catch (Throwable th) {
            // Same finishing steps as the normal path, so the handler is called even when a
            // Throwable escapes; afterwards it is rethrown.
            groupChannelCollection.applyLoadedChannels(arrayList);
            groupChannelCollection.loadComplete.set(groupChannelCollection.hasMore.get() && groupChannelCollection.channels.isEmpty());
            if (groupChannelCollection.getState() == CollectionState.CREATED) {
                groupChannelCollection.setState(CollectionState.INITIALIZED);
                Logger2.debug("is initial loadMore()");
                groupChannelCollection.statsCollector.collect(new LocalCacheStat(groupChannelCollection.context.connected.get(), new LocalCacheStat.CollectionInterfaceStat(Boolean.TRUE, 6, null, null), 4));
                Logger2.debug("Calling changelogs after loadMore. fetchChanges=false");
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                final ValueRef<GroupChannelCacheUpsertResults> changelogResult = new ValueRef<>();
                groupChannelCollection.syncChangelogs(new ChangelogLatchCallback(changelogResult, countDownLatch), false);
            }
            CallbackDispatcher.dispatch(handler, new LoadMoreCompletion(objectRef, arrayList, groupChannelCollection));
            throw th;
        }
        groupChannelCollection.applyLoadedChannels(arrayList);
        groupChannelCollection.loadComplete.set(groupChannelCollection.hasMore.get() && groupChannelCollection.channels.isEmpty());
        // Only the first loadMore moves the collection from CREATED to INITIALIZED, records the
        // cache stat and starts a changelog sync without fetching changes.
        if (groupChannelCollection.getState() == CollectionState.CREATED) {
            groupChannelCollection.setState(CollectionState.INITIALIZED);
            Logger2.debug("is initial loadMore()");
            groupChannelCollection.statsCollector.collect(new LocalCacheStat(groupChannelCollection.context.connected.get(), new LocalCacheStat.CollectionInterfaceStat(Boolean.TRUE, 6, null, null), 4));
            Logger2.debug("Calling changelogs after loadMore. fetchChanges=false");
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final ValueRef<GroupChannelCacheUpsertResults> changelogResult = new ValueRef<>();
            groupChannelCollection.syncChangelogs(new ChangelogLatchCallback(changelogResult, countDownLatch), false);
        }
        loadMoreCompletion = new LoadMoreCompletion(objectRef, arrayList, groupChannelCollection);
        CallbackDispatcher.dispatch(handler, loadMoreCompletion);
        return unit;
    }
}
