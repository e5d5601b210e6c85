/*
 * Handles a group channel deletion for a collection. While the channel cache is uninitialized, it
 * first records the URL as a deletion in the order store. It then asks the collection to delete
 * the channel, and notifies listeners only if that deletion succeeds and the collection is
 * initialized. The result it builds holds just this channel in its last list.
 */
package app.collection;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.GroupChannel;
import app.logging2.Logger2;
import kotlin.Unit;
import filters.BookingFilters;

public final class ChannelDeletedTask implements Callable {
    public final BaseChannel channel;
    public final CollectionEventType collectionEventSource;
    public final CacheEventDetail eventDetail;
    public final GroupChannelCollection groupCollection;

    public ChannelDeletedTask(BaseChannel baseChannel, CollectionEventType collectionEventSource, CacheEventDetail cacheEventDetail, GroupChannelCollection groupChannelCollection) {
        this.channel = baseChannel;
        this.collectionEventSource = collectionEventSource;
        this.eventDetail = cacheEventDetail;
        this.groupCollection = groupChannelCollection;
    }

    @Override
    public final Object call() {
        BaseChannel baseChannel = this.channel;
        CollectionEventType collectionEventSource = this.collectionEventSource;
        CacheEventDetail cacheEventDetail = this.eventDetail;
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        // the channel must be a group channel
        GroupChannel groupChannel = (GroupChannel) baseChannel;
        Logger2.info(">> GroupChannelCollection::onChannelDeleted() source : " + collectionEventSource + ", detail: " + cacheEventDetail);
        ChannelManager channelManager = groupChannelCollection.manager;
        // Before cache initialization, the order store gets this URL as a deletion, with null
        // passed in place of an added list.
        if (!channelManager.getChannelCache().getInitialized().get()) {
            channelManager.getChannelCache().getOrderStore().onSyncDone(groupChannelCollection.query.getOrder(), null, BookingFilters.forStatus(baseChannel.getUrl()));
        }
        // A false return from deleteChannels means no results are built or sent; on true, the two
        // leading lists are empty and the channel fills the last one.
        if (groupChannelCollection.deleteChannels(BookingFilters.forStatus(groupChannel))) {
            GroupChannelCacheUpsertResults results = new GroupChannelCacheUpsertResults(collectionEventSource, cacheEventDetail, java.util.Collections.emptyList(), java.util.Collections.emptyList(), BookingFilters.forStatus(groupChannel));
            // An uninitialized collection drops the notification even though the channel was
            // already removed.
            if (groupChannelCollection.isInitialized()) {
                groupChannelCollection.notifyCacheApplyResults2(results);
            }
        }
        return Unit.INSTANCE;
    }
}
