/*
 * Loads the next page of group channels into a collection and reports only those not already
 * present. While hasMore holds, it asks repository2 for the page after the last sorted channel,
 * adds that page, and repeats until a page yields new channels or nothing more remains. Afterwards
 * it updates the base timestamp and needMore. On a first load it also moves the lifecycle from
 * CREATED to INITIALIZED, records a cache stat and requests change logs. Finally, the new channels
 * and any error are dispatched to the handler through ListLoadDispatcher.
 */
package app.collection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.channel.group.GroupChannel;
import app.logging2.Logger2;
import app.stats.LocalCacheStat;
import chat.listener.GroupChannelsCallback;
import kotlin.collections.CollectionsKt;
import app.chat.send.TimeProvider;
import app.util2.DispatchUtilsKt;
import kotlin.Unit;
import exception.ApiException;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import state2.CollectionState;

public final class GroupChannelLoadMoreTask implements Callable {
    public final GroupChannelCollection groupCollection;
    public final GroupChannelsCallback handler;

    public GroupChannelLoadMoreTask(GroupChannelCollection groupChannelCollection, GroupChannelsCallback listResultCallback) {
        this.groupCollection = groupChannelCollection;
        this.handler = listResultCallback;
    }

    @Override
    public final Object call() {
        ListLoadDispatcher loadMoreCompletion;
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        final GroupChannelsCallback handler = this.handler;
        // Accumulates only channels that were absent from channelSet before their page was added;
        // this is the list the handler receives.
        final ArrayList arrayList = new ArrayList();
        // Holds the error passed to the dispatcher; it stays null when loading succeeds.
        Ref.ObjectRef<ApiException> objectRef = new Ref.ObjectRef<>();
        Unit unit = Unit.INSTANCE;
        try {
            try {
                // Disposal is raised as an ApiException; like any exception in the loop, it is
                // caught below and wrapped in a new ApiException with code 0.
                if (groupChannelCollection.isDisposed()) {
                    throw new ApiException("Collection has been disposed.", 800600, null);
                }
                // With hasMore already false nothing is fetched, and the handler receives an empty
                // list.
                if (groupChannelCollection.hasMore.get()) {
                    StringBuilder logMessage = new StringBuilder(">> GroupChannelCollection::loadMore(");
                    String collectionKey = groupChannelCollection.getChannelHandlerId();
                    logMessage.append(collectionKey);
                    logMessage.append(") hasMore=");
                    logMessage.append(groupChannelCollection.hasMore.get());
                    Logger2.debug(logMessage.toString());
                    Boolean loadMoreAgain;
                    do {
                        // Each request continues from the last channel in sorted order, or from
                        // null when the set is empty. The pair's first value becomes the new
                        // hasMore and its second is the page.
                        Pair pair = groupChannelCollection.repository2.load(CollectionsKt.lastOrNull(groupChannelCollection.getSortedChannels()));
                        groupChannelCollection.hasMore.set((Boolean) pair.getFirst());
                        List list = (List) pair.getSecond();
                        ArrayList newChannels;
                        // Filtering runs under channelSet's lock and before addChannels, so
                        // channels already held are excluded; for example, a page [a, b] with a
                        // already held contributes only b.
                        synchronized (groupChannelCollection.channelSet) {
                            Iterable iterable = (Iterable) list;
                            newChannels = new ArrayList();
                            for (Object obj : iterable) {
                                if (!groupChannelCollection.channelSet.contains((GroupChannel) obj)) {
                                    newChannels.add(obj);
                                }
                            }
                        }
                        arrayList.addAll(newChannels);
                        if (!list.isEmpty()) {
                            // The whole page, including already-known channels, is still passed to
                            // addChannels.
                            groupChannelCollection.addChannels(list);
                        }
                        Logger2.debug("++ load next result(" + groupChannelCollection.getChannelHandlerId() + ") hasMore=" + groupChannelCollection.hasMore + ", result size=" + list.size() + ", filteredSize=" + arrayList.size() + ", limit=" + groupChannelCollection.query.getLimit());
                        // The loop stops when no more pages exist or at least one new channel was
                        // found. A page made entirely of known channels, with hasMore still true,
                        // triggers another request.
                        if (!groupChannelCollection.hasMore.get() || !arrayList.isEmpty()) {
                            break;
                        }
                        // This always sets TRUE, so the loop ends only through the break above.
                        loadMoreAgain = Boolean.TRUE;
                    } while (loadMoreAgain != null ? loadMoreAgain.booleanValue() : false);
                }
            } catch (Exception e) {
                // Exceptions do not escape; they are stored for the handler, and the
                // post-processing below still runs.
                objectRef.element = new ApiException(0, e);
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions go through the same post-processing and dispatch
            // before being rethrown.
            groupChannelCollection.updateBaseTimestamp(arrayList);
            groupChannelCollection.needMore.set(groupChannelCollection.hasMore.get() && groupChannelCollection.channelSet.isEmpty());
            if (groupChannelCollection.getLifecycle() == CollectionState.CREATED) {
                groupChannelCollection.setLifecycle(CollectionState.INITIALIZED);
                Logger2.debug("is initial loadMore()");
                groupChannelCollection.stats.appendStat(new LocalCacheStat(groupChannelCollection.sdkContext.getUseCache().get(), new LocalCacheStat.CollectionInterfaceStat(Boolean.TRUE, null, null), TimeProvider.INSTANCE.now()));
                Logger2.debug("Calling changelogs after loadMore. fetchChanges=false");
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                final Ref.ObjectRef<GroupChannelCacheUpsertResults> changelogResult = new Ref.ObjectRef<>();
                groupChannelCollection.requestChangeLogs3(new ChangelogLatchCallback(changelogResult, countDownLatch), false);
            }
            DispatchUtilsKt.dispatch(handler, new ListLoadDispatcher(objectRef, arrayList, groupChannelCollection));
            throw th;
        }
        // The base timestamp is updated from the newly found channels only.
        groupChannelCollection.updateBaseTimestamp(arrayList);
        // needMore is true only when more pages exist but the set is still empty.
        groupChannelCollection.needMore.set(groupChannelCollection.hasMore.get() && groupChannelCollection.channelSet.isEmpty());
        // Only the first load of a CREATED collection marks it INITIALIZED, appends a
        // LocalCacheStat with the current time and cache setting, and requests change logs with
        // fetchChanges false.
        if (groupChannelCollection.getLifecycle() == CollectionState.CREATED) {
            groupChannelCollection.setLifecycle(CollectionState.INITIALIZED);
            Logger2.debug("is initial loadMore()");
            groupChannelCollection.stats.appendStat(new LocalCacheStat(groupChannelCollection.sdkContext.getUseCache().get(), new LocalCacheStat.CollectionInterfaceStat(Boolean.TRUE, null, null), TimeProvider.INSTANCE.now()));
            Logger2.debug("Calling changelogs after loadMore. fetchChanges=false");
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final Ref.ObjectRef<GroupChannelCacheUpsertResults> changelogResult = new Ref.ObjectRef<>();
            groupChannelCollection.requestChangeLogs3(new ChangelogLatchCallback(changelogResult, countDownLatch), false);
        }
        loadMoreCompletion = new ListLoadDispatcher(objectRef, arrayList, groupChannelCollection);
        // The handler gets the new channels and the error together through
        // DispatchUtilsKt.dispatch, while the task itself returns Unit.
        DispatchUtilsKt.dispatch(handler, loadMoreCompletion);
        return unit;
    }
}
