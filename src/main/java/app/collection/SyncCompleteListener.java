/*
 * Records a cache statistic when a message back-sync completes: each result, whatever it contains,
 * appends a BACK_SYNC load with a CACHE_FETCH event to the message collection.
 */
package app.collection;

import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.sync.BaseSync;
import app.sync.MessageSyncResult;

public final class SyncCompleteListener implements BaseSync.Callback<MessageSyncResult> {
    public final BaseMessageCollection messageCollection;

    public SyncCompleteListener(BaseMessageCollection baseMessageCollection) {
        this.messageCollection = baseMessageCollection;
    }

    @Override
    public final void onResult(MessageSyncResult obj) {
        // The sync result is cast but not otherwise read.
        MessageSyncResult syncResult = (MessageSyncResult) obj;
        BaseMessageCollection baseMessageCollection = this.messageCollection;
        baseMessageCollection.appendLocalCacheEventStat2(LoadMethod.BACK_SYNC, CacheEvent.CACHE_FETCH);
    }
}
