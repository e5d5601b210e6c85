/*
 * Removes one channel, found by URL, from a group channel collection and reports that removal. The
 * lookup runs under a lock on channelSet, and deletion and notification run after that lock is
 * released. The event source and signal detail pass unchanged into the
 * GroupChannelCacheUpsertResults, so listeners receive the context the task was built with.
 */
package app.collection;

import app.channel.group.GroupChannel;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelEventTask implements Callable {
    public final GroupChannelCollection collection;
    public final String channelUrl;
    public final CollectionEventType collectionEventSource;
    public final CacheEventDetail.SignalEvent eventDetail;

    public ChannelEventTask(GroupChannelCollection groupChannelCollection, String channelUrl, CollectionEventType collectionEventSource, CacheEventDetail.SignalEvent eventDetail) {
        this.collection = groupChannelCollection;
        this.channelUrl = channelUrl;
        this.collectionEventSource = collectionEventSource;
        this.eventDetail = eventDetail;
    }

    @Override
    public final Object call() {
        GroupChannel channel;
        GroupChannelCollection this$0 = this.collection;
        String channelUrl = this.channelUrl;
        CollectionEventType collectionEventSource = this.collectionEventSource;
        CacheEventDetail.SignalEvent eventDetail = this.eventDetail;
        synchronized (this$0.channelSet) {
            Iterator it = this$0.channelSet.iterator();
            Object next = null;
            // Linear scan in iteration order; the first channel whose URL equals channelUrl is
            // used. If none matches, channel stays null and the task does nothing.
            while (it.hasNext()) {
                Object candidate = it.next();
                if (((GroupChannel) candidate).getUrl().equals(channelUrl)) {
                    next = candidate;
                    break;
                }
            }
            channel = (GroupChannel) next;
        }
        if (channel != null) {
            List<GroupChannel> deleted = java.util.Collections.singletonList(channel);
            // Listeners are notified only when deleteChannels returns true. The result carries two
            // empty lists followed by the one-element list holding the deleted channel.
            if (this$0.deleteChannels(deleted)) this$0.notifyCacheApplyResults2(new GroupChannelCacheUpsertResults(collectionEventSource, eventDetail, java.util.Collections.emptyList(), java.util.Collections.emptyList(), deleted));
        }
        Object unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
