/*
 * Handles each page of a back-sync for one channel order. A non-empty page's URLs are reported to
 * the owner, its token is stored under the order's sync token key, and the oldest channel data is
 * recomputed under that order's lock. Every page also appends a CHANNEL_BACK_SYNC fetch stat when
 * a current user with an ID exists, and a page with no next page marks the order's sync complete.
 */
package app.channel.db;

import app.channel.query.ChannelOrder;
import app.logging2.Logger2;
import app.prefs.AppPreferences;
import app.stats.CacheEvent;
import app.stats.LoadMethod;
import app.stats.LocalCacheEventStat;
import app.sync.BaseSync;
import app.sync.ChannelSync;
import app.sync.ChannelSyncResult;
import app.push2.AuthUser;
import sdk.connection.SendbirdContext;
import kotlin.collections.CollectionsKt;

public final class ChannelSyncCallback implements BaseSync.Callback {

  public final ChannelSyncManager owner;
  public final ChannelOrder order;
  public final ChannelSync channelSync;

  public ChannelSyncCallback(ChannelOrder order, ChannelSync channelSync, ChannelSyncManager owner) {
    this.owner = owner;
    this.order = order;
    this.channelSync = channelSync;
  }

  @Override
  public final void onResult(Object r) {
    ChannelSyncManager owner = this.owner;
    ChannelOrder order = this.order;
    ChannelSyncResult result = (ChannelSyncResult) r;
    // An empty page skips the token write, so the previously stored token stays.
    boolean empty = result.getUrlList().isEmpty();
    if (!empty) {
      owner.onSyncDone(order, result.getUrlList(), null);
      String token = result.getToken();
      AppPreferences.INSTANCE.putString(SortOrderKeysKt.syncTokenKey(order), token);
      String lastUrl = CollectionsKt.lastOrNull(result.getUrlList());
      // lastUrl is non-null unless the page's last entry is itself null; its value is not used
      // otherwise.
      if (lastUrl != null) {
        synchronized (owner.orderLocks.get(order.numValue)) {
          // If the cache has no channel for the synced URLs, the previous oldest data for the order is kept.
          owner.setupOldestChannelData(order);
        }
      }
    }
    StringBuilder builder = new StringBuilder("appendChannelSyncLocalCacheEventStat(order: ").append(order)
        .append(", currentUser: ");
    SendbirdContext context = owner.context;
    AuthUser user = context.getCurrentUser();
    Logger2.debug(builder.append(user != null ? user.getUserId() : null).append(')').toString());
    AuthUser currentUser = context.getCurrentUser();
    if (currentUser != null) {
      String userId = currentUser.getUserId();
      if (userId != null) {
        // The stat records the query's page limit as the count and the order's value as the
        // detail.
        LocalCacheEventStat stat = new LocalCacheEventStat("", 0L, LoadMethod.CHANNEL_BACK_SYNC, CacheEvent.CACHE_FETCH,
            channelSync.getQuery().getLimit(), order.getValue(), context.getUseCache().get(), userId);
        owner.statCollectorManager.appendStat(stat);
      }
    }
    // The last page finishes the channel sync.
    if (!result.getHasNext()) {
      owner.setSyncCompleted(order);
    }
  }
}
