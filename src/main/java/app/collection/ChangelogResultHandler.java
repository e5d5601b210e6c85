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
import collectionutils.CollectionUtils2;
import collectionutils.EmptyListValue;
import collectionutils.ListUtils;
import dispatch.CallbackDispatcher;
import kotlin.jvm.functions.Function1;

/**
 * Applies a changelog response: stores the next token, merges updated channels, removes deleted
 * ones, then either returns the results through the callback or notifies listeners.
 */
public final class ChangelogResultHandler {
    public final Function1 callback;
    public final GroupChannelCollection collection;
    public final boolean shouldNotify;

    /**
     * When shouldNotify is true, the results go to the callback and the collection does not notify
     * its listeners itself.
     */
    public ChangelogResultHandler(GroupChannelCollection groupChannelCollection, boolean shouldNotify, Function1 function1) {
        this.collection = groupChannelCollection;
        this.shouldNotify = shouldNotify;
        this.callback = function1;
    }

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
            // The token is saved first so the next changelog request continues from this response.
            groupChannelCollection.changelogToken.set(channelChangeLogsResult.token);
            GroupChannelCacheUpsertResults groupChannelCacheUpsertResultsProcessChannels = groupChannelCollection.processChannels(CollectionEventType.CHANNEL_CHANGELOG, CacheEventDetail.SignalEventA.INSTANCE, channelChangeLogsResult.updatedChannels);
            List<String> list = channelChangeLogsResult.deletedChannelUrls;
            Logger2.debug("deleting channels: " + list.size());
            if (!list.isEmpty()) {
                CacheManager channelCache = groupChannelCollection.channelManager.getChannelCache();
                // Deleted URLs are dropped from the deleted store before the in-memory list is
                // pruned.
                channelCache.deletedStore.removeAll(list);
                // Finding and removing deleted channels under the channels lock keeps the list
                // from changing between the two steps.
                synchronized (groupChannelCollection.channels) {
                    Iterable iterable = groupChannelCollection.channels;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (list.contains(((GroupChannel) obj).url)) {
                            arrayList.add(obj);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        Collection collectionCopyOf = CollectionUtils2.copyOf(arrayList);
                        // A copy is removed, so removal does not depend on the filtered list.
                        groupChannelCollection.channels.removeAll(collectionCopyOf);
                        GroupChannel groupChannelLastOrNull = CollectionUtils2.lastOrNull(groupChannelCollection.getCachedChannels());
                        // Sort data is recomputed from the new last channel because the old last
                        // one may have been deleted; an empty list sets it to null.
                        groupChannelCollection.lastSortData = groupChannelLastOrNull != null ? new ChannelSortData(groupChannelLastOrNull.lastEventAt, groupChannelLastOrNull.createdAt, groupChannelLastOrNull.getCachedLastMessage(), groupChannelLastOrNull.name, groupChannelLastOrNull.url) : null;
                        removedChannels = arrayList;
                    } else {
                        removedChannels = EmptyListValue.INSTANCE;
                    }
                }
            } else {
                removedChannels = EmptyListValue.INSTANCE;
            }
            // Channels removed directly here are subtracted from the deleted set computed by
            // processChannels, and the rest is deduplicated.
            groupChannelCacheUpsertResultsProcessChannels.deletedChannels = CollectionUtils2.distinct(CollectionUtils2.minus((Collection) groupChannelCacheUpsertResultsProcessChannels.deletedChannels, (Iterable) removedChannels));
            // When the cache store is not ready, the channel list is updated with added and
            // deleted URLs directly.
            if (!groupChannelCollection.channelManager.getChannelCache().cacheStore.isReady()) {
                CacheManager channelCache2 = groupChannelCollection.channelManager.getChannelCache();
                ChannelOrder channelOrder = groupChannelCollection.collectionParams.order;
                Iterable iterable2 = groupChannelCacheUpsertResultsProcessChannels.addedChannels;
                ArrayList addedUrls = new ArrayList(ListUtils.collectionSizeOrDefault(iterable2, 10));
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    addedUrls.add(((GroupChannel) it.next()).url);
                }
                Iterable iterable3 = groupChannelCacheUpsertResultsProcessChannels.deletedChannels;
                ArrayList deletedUrls = new ArrayList(ListUtils.collectionSizeOrDefault(iterable3, 10));
                Iterator deletedIterator = iterable3.iterator();
                while (deletedIterator.hasNext()) {
                    deletedUrls.add(((GroupChannel) deletedIterator.next()).url);
                }
                channelCache2.updateChannelList(channelOrder, addedUrls, deletedUrls);
            }
            if (shouldNotify) {
                if (function1 != null) {
                    function1.invoke(groupChannelCacheUpsertResultsProcessChannels);
                }
            } else {
                groupChannelCollection.notifyResults(groupChannelCacheUpsertResultsProcessChannels);
            }
            // The loading flag is cleared on both success and error, and completion is dispatched
            // after results are delivered.
            groupChannelCollection.isLoading.set(false);
            CallbackDispatcher.dispatch(null, ChangelogCompleteNotify.INSTANCE);
            return;
        }
        // A Timestamp result is the failure path; the callback gets null. Any other result type
        // leaves isLoading unchanged and dispatches nothing.
        if (sendResult instanceof SendResult.Timestamp) {
            if (shouldNotify && function1 != null) {
                function1.invoke(null);
            }
            groupChannelCollection.isLoading.set(false);
            CallbackDispatcher.dispatch(null, new ChangelogErrorNotify(sendResult, 0));
        }
    }
}
