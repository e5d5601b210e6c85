/*
 * Runs one changelog sync for an order on a worker thread, handing its results to a
 * ChannelChangeLogsCallback. It removes the order's entry from the owner's changelogSyncs map when
 * it finishes.
 */
package app.channel.db;

import app.channel.query.ChannelOrder;
import app.logging2.LogCategory;
import app.logging2.Logger2;
import app.sync.ChannelChangeLogsSync;
import exception.ApiException;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelChangeLogsSyncRunnable implements Runnable {

  public final ChannelChangeLogsSync syncClient;
  public final ChannelOrder order;
  public final ChannelSyncManager owner;

  public ChannelChangeLogsSyncRunnable(ChannelChangeLogsSync client, ChannelOrder tag, ChannelSyncManager manager) {
    syncClient = client;
    order = tag;
    owner = manager;
  }

  @Override
  public final void run() {
    ChannelChangeLogsSync syncClient = this.syncClient;
    ChannelOrder order = this.order;
    ChannelSyncManager owner = this.owner;
    ConcurrentHashMap<ChannelOrder, ChannelChangeLogsSync> cache = owner.changelogSyncs;
    try {
      // The done message is logged only when start returns normally; an ApiException is logged as
      // an interruption and swallowed instead.
      syncClient.start(new ChannelChangeLogsCallback(owner, order));
      Logger2.debugWithTag(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync done: " + order);
    } catch (ApiException e) {
      Logger2.INSTANCE.devWithTag(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync interrupted: " + order + ", e: " + e);
    } finally {
      // The map entry is removed on success, on ApiException and on any other throwable.
      cache.remove(order);
    }
  }

}
