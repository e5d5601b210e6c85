/*
 * Applies the result of a channel change-log request to a group channel collection. On a token
 * result it stores the new change-log token, upserts the updated channels, and removes deleted
 * channels from both the channel cache and the in-memory set. It then either hands the combined
 * results to the callback or has the collection notify them itself. While the channel cache is not
 * initialized, the order store is also told which URLs were added and deleted. Both handled result
 * types end by clearing the collection's requestInProgress flag; any other result type leaves that
 * flag untouched.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.async.SendResult;
import app.channel.db.ChannelSortData;
import app.channel.group.GroupChannel;
import app.channel.query.ChannelOrder;
import app.data.CacheManager;
import app.logging2.Logger2;
import app.sync.ChannelChangeLogsResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ChangelogResultHandler {
    /**
     * Receives the merged upsert results when shouldNotify is true, or null on a timestamp result;
     * it may be null, in which case nothing is invoked.
     */
    public final Function1 callback;
    public final GroupChannelCollection collection;
    /**
     * Chooses between calling callback (true) and letting the collection run
     * notifyCacheApplyResults2 (false); on a timestamp result, false means no notification at all.
     */
    public final boolean shouldNotify;

    public ChangelogResultHandler(GroupChannelCollection groupChannelCollection, boolean shouldNotify, Function1 function1) {
        this.collection = groupChannelCollection;
        this.shouldNotify = shouldNotify;
        this.callback = function1;
    }

    /**
     * Only SendResult.Token and SendResult.Timestamp are acted on; a token's value is cast to
     * ChannelChangeLogsResult, so a token carrying any other type throws ClassCastException.
     */
    public final void handleResult(SendResult sendResult) {
        Object removedChannels;
        GroupChannelCollection groupChannelCollection = this.collection;
        Logger2.devFormat("++ result: " + sendResult);
        boolean isToken = sendResult instanceof SendResult.Token;
        boolean shouldNotify = this.shouldNotify;
        Function1 function1 = this.callback;
        if (isToken) {
            SendResult.Token token = (SendResult.Token) sendResult;
            ChannelChangeLogsResult channelChangeLogsResult = (ChannelChangeLogsResult) token.value;
            // Saves the returned change-log token into the collection's shared reference before
            // any channel is applied.
            groupChannelCollection.changeLogToken.set(channelChangeLogsResult.getToken());
            // Updated channels go through upsertChannels, whose result already carries added and
            // deleted lists; the deletions found below are merged into that same result.
            GroupChannelCacheUpsertResults groupChannelCacheUpsertResultsProcessChannels = groupChannelCollection.upsertChannels(CollectionEventType.CHANNEL_CHANGELOG, CacheEventDetail.OnChannelChanged.INSTANCE, channelChangeLogsResult.getUpdatedChannels());
            List<String> list = channelChangeLogsResult.getDeletedChannelUrls();
            Logger2.debug("deleting channels: " + list.size());
            if (!list.isEmpty()) {
                CacheManager channelCache = groupChannelCollection.manager.getChannelCache();
                // Deleted URLs leave the channel cache first, and only then are matching channels
                // removed from channelSet under its lock.
                channelCache.deleteChannels(list, false);
                // Holding channelSet's monitor keeps the scan, removeAll and the recomputed last
                // channel consistent with the other code that synchronizes on the same set.
                synchronized (groupChannelCollection.channelSet) {
                    Iterable iterable = groupChannelCollection.channelSet;
                    ArrayList arrayList = new ArrayList();
                    // Collects set members whose URL is in the deleted list; for example, deleted
                    // URLs [a, c] and set {a, b} yield [a]. Each check is a linear List.contains,
                    // so the cost is set size times list size.
                    for (Object obj : iterable) {
                        if (list.contains(((GroupChannel) obj).getUrl())) {
                            arrayList.add(obj);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        Collection collectionCopyOf = new ArrayList(arrayList);
                        groupChannelCollection.channelSet.removeAll(collectionCopyOf);
                        // After removal, the last channel in sorted order supplies the new
                        // lastChannelInfo (last event time, creation time, cached last message,
                        // name, URL); an emptied set makes it null.
                        GroupChannel groupChannelLastOrNull = CollectionsKt.lastOrNull(groupChannelCollection.getSortedChannels());
                        groupChannelCollection.lastChannelInfo = groupChannelLastOrNull != null ? new ChannelSortData(groupChannelLastOrNull.getLastEventAt(), groupChannelLastOrNull.getCreatedAt(), groupChannelLastOrNull.getCachedLastMessage(), groupChannelLastOrNull.getName(), groupChannelLastOrNull.getUrl()) : null;
                        removedChannels = arrayList;
                    } else {
                        removedChannels = java.util.Collections.emptyList();
                    }
                }
            } else {
                removedChannels = java.util.Collections.emptyList();
            }
            // Channels removed directly here are merged into the deleted set computed by
            // processChannels, and the result is deduplicated.
            groupChannelCacheUpsertResultsProcessChannels.setDeletedChannels(CollectionsKt.distinct(CollectionsKt.plus((Iterable) groupChannelCacheUpsertResultsProcessChannels.getDeletedChannels(), (Iterable) removedChannels)));
            // Only while the channel cache is uninitialized does the order store receive the URLs
            // of the final added and deleted channels, which include those removed above.
            if (!groupChannelCollection.manager.getChannelCache().getInitialized().get()) {
                CacheManager channelCache2 = groupChannelCollection.manager.getChannelCache();
                ChannelOrder channelOrder = groupChannelCollection.query.getOrder();
                Iterable iterable2 = groupChannelCacheUpsertResultsProcessChannels.getAddedChannels();
                ArrayList addedUrls = new ArrayList();
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    addedUrls.add(((GroupChannel) it.next()).getUrl());
                }
                Iterable iterable3 = groupChannelCacheUpsertResultsProcessChannels.getDeletedChannels();
                ArrayList deletedUrls = new ArrayList();
                Iterator deletedIterator = iterable3.iterator();
                while (deletedIterator.hasNext()) {
                    deletedUrls.add(((GroupChannel) deletedIterator.next()).getUrl());
                }
                channelCache2.getOrderStore().onSyncDone(channelOrder, addedUrls, deletedUrls);
            }
            // The two notification paths are exclusive: with shouldNotify only the callback sees
            // the results, otherwise only notifyCacheApplyResults2 does.
            if (shouldNotify) {
                if (function1 != null) {
                    function1.invoke(groupChannelCacheUpsertResultsProcessChannels);
                }
            } else {
                groupChannelCollection.notifyCacheApplyResults2(groupChannelCacheUpsertResultsProcessChannels);
            }
            groupChannelCollection.requestInProgress.set(false);
            return;
        }
        // A timestamp result carries no channel data: the callback, when notifying, gets null, and
        // only the in-progress flag is reset.
        if (sendResult instanceof SendResult.Timestamp) {
            if (shouldNotify && function1 != null) {
                function1.invoke(null);
            }
            groupChannelCollection.requestInProgress.set(false);
        }
    }
}
