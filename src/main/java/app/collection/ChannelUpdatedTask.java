/*
 * Applies one updated group channel to a collection. It casts the channel, logs the event with the
 * channel URL, and runs upsertChannels with the given source and detail. The returned upsert
 * results go straight to notifyCacheApplyResults2, and the task returns Unit.
 */
package app.collection;

import java.util.concurrent.Callable;

import app.channel.group.BaseChannel;
import app.channel.group.GroupChannel;
import app.logging2.Logger2;
import kotlin.Unit;
import filters.BookingFilters;

public final class ChannelUpdatedTask implements Callable {
    public final BaseChannel channel;
    public final CollectionEventType collectionEventSource;
    public final GroupChannelCollection groupCollection;
    public final CacheEventDetail eventDetail;

    public ChannelUpdatedTask(BaseChannel baseChannel, CollectionEventType collectionEventSource, CacheEventDetail cacheEventDetail, GroupChannelCollection groupChannelCollection) {
        this.channel = baseChannel;
        this.collectionEventSource = collectionEventSource;
        this.groupCollection = groupChannelCollection;
        this.eventDetail = cacheEventDetail;
    }

    @Override
    public final Object call() {
        BaseChannel baseChannel = this.channel;
        CollectionEventType collectionEventSource = this.collectionEventSource;
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        CacheEventDetail cacheEventDetail = this.eventDetail;
        // the channel must be a group channel
        GroupChannel groupChannel = (GroupChannel) baseChannel;
        Logger2.info(">> GroupChannelCollection::onChannelUpdated() source : " + collectionEventSource + ", channel: " + baseChannel.getUrl());
        // upsertChannels receives BookingFilters.forStatus(groupChannel) rather than the channel
        // itself. Its result is notified without checking whether the upsert changed anything.
        groupChannelCollection.notifyCacheApplyResults2(groupChannelCollection.upsertChannels(collectionEventSource, cacheEventDetail, BookingFilters.forStatus(groupChannel)));
        return Unit.INSTANCE;
    }
}
