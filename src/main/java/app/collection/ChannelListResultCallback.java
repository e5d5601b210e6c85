/*
 * Forwards a refreshed channel list to the collection as a CHANNEL_REFRESH result, with the
 * fetched channels in the first list and the other two lists empty.
 */
package app.collection;

import java.util.List;

import chat.listener.GroupChannelsCallback;
import exception.ApiException;

public final class ChannelListResultCallback implements GroupChannelsCallback {
    public final GroupChannelCollection groupCollection;

    public ChannelListResultCallback(GroupChannelCollection groupChannelCollection) {
        this.groupCollection = groupChannelCollection;
    }

    @Override
    public final void onResult(List list, ApiException apiException) {
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        if (list != null) {
            groupChannelCollection.notifyCacheApplyResults2(new GroupChannelCacheUpsertResults(CollectionEventType.CHANNEL_REFRESH, CacheEventDetail.OnChannelChanged.INSTANCE, list, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        }
    }
}
