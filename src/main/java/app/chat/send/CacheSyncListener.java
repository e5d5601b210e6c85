/*
 * Adapter whose two untyped fields are cast according to which interface method runs. As a
 * supplier, the source is a scheduler task and the argument a transport context passed to its
 * event store query. As a sync callback, the source is a sync event and the argument a sync
 * manager that records a cache-fetch stat.
 */
package app.chat.send;

import app.collection.CacheStrategyType;
import scheduling.SchedulerTask;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.stats.LocalCacheEventStat;
import app.sync.BaseSync;
import app.sync.SyncEvent;
import app.sync.MessageSyncResult;
import transport.TransportContext;
import util.Resolver;

public final class CacheSyncListener implements BaseSync.Callback, Resolver.Supplier {
    public final Object source;
    public final Object argument;

    public CacheSyncListener(Object obj, Object obj2) {
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public Object get() {
        return ((SchedulerTask) this.source).eventStore.query((TransportContext) this.argument);
    }

    @Override
    public void onResult(Object obj) {
        MessageSyncResult syncResult = (MessageSyncResult) obj;
        MessageSyncManager messageOffset = (MessageSyncManager) this.argument;
        // The sync result is only cast and never read; the stat always uses -1, BACK_SYNC, the
        // configured maximum cache size and a true flag.
        messageOffset.statsCollectorManager.appendStat(new LocalCacheEventStat(((SyncEvent) this.source).getChannel().getUrl(), -1L, LoadMethod.BACK_SYNC, CacheEvent.CACHE_FETCH, messageOffset.context.getOptions().getCacheConfig().getMaxSize(), CacheStrategyType.CACHE_AND_REPLACE_BY_API.name(), true, null));
    }
}
