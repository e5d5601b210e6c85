/*
 * Applies a batch of changed group channels to a collection in one step. The whole list goes to
 * upsertChannels with the event source and detail, and the returned results are notified once
 * rather than per channel.
 */
package app.collection;

import java.util.List;
import java.util.concurrent.Callable;

import app.logging2.Logger2;
import kotlin.Unit;

public final class ChannelsUpdatedTask implements Callable {
    public final List changedChannels;
    public final CollectionEventType collectionEventSource;
    public final GroupChannelCollection groupCollection;
    public final CacheEventDetail eventDetail;

    /**
     * The parameter order is source, detail, collection, then the channel list, which differs from
     * both the field order and ChannelUpdatedTask's constructor.
     */
    public ChannelsUpdatedTask(CollectionEventType collectionEventSource, CacheEventDetail channelsUpdate, GroupChannelCollection groupChannelCollection, List arrayList) {
        this.collectionEventSource = collectionEventSource;
        this.eventDetail = channelsUpdate;
        this.groupCollection = groupChannelCollection;
        this.changedChannels = arrayList;
    }

    @Override
    public final Object call() {
        CollectionEventType collectionEventSource = this.collectionEventSource;
        CacheEventDetail channelsUpdate = this.eventDetail;
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        List arrayList = this.changedChannels;
        Logger2.info(">> GroupChannelCollection::onChannelsUpdated() source : " + collectionEventSource + ", detail: " + channelsUpdate);
        // The list is passed as given, so an empty list still produces an upsert call and a
        // notification.
        groupChannelCollection.notifyCacheApplyResults2(groupChannelCollection.upsertChannels(collectionEventSource, channelsUpdate, arrayList));
        return Unit.INSTANCE;
    }
}
