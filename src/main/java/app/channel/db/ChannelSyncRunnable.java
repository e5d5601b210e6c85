/*
 * Runs a channel back-sync for one order on a worker thread, with ChannelSyncCallback handling
 * each page. It then reports completion to the owner and always hands the query back to the owner
 * and clears the order from the running set.
 */
package app.channel.db;

import android.util.Log;
import app.channel.query.ChannelOrder;
import app.channel.query.GroupChannelListQuery;
import app.logging2.LogCategory;
import app.logging2.Logger2;
import app.sync.ChannelSync;
import exception.ApiException;
import java.util.Set;

public final class ChannelSyncRunnable implements Runnable {

  public final ChannelSync channelSync;
  public final ChannelSyncManager owner;
  public final ChannelOrder order;

  public ChannelSyncRunnable(ChannelOrder tag, ChannelSync channelSync, ChannelSyncManager manager) {
    this.channelSync = channelSync;
    this.owner = manager;
    this.order = tag;
  }

  @Override
  public final void run() {
    ChannelSync service = channelSync;
    GroupChannelListQuery query = service.getQuery();
    ChannelSyncManager owner = this.owner;
    Set<ChannelOrder> runningOrders = owner.runningOrders;
    ChannelOrder order = this.order;
    try {
      service.start(new ChannelSyncCallback(order, service, owner));
      // Only reached when start returns normally; an interrupted sync never reports done.
      owner.onSyncDone(order, null, null);
      Logger2.debugWithTag(LogCategory.CHANNEL_SYNC, "channelSync done: " + order);
    } catch (ApiException e) {
      // An ApiException is logged with its stack trace and swallowed; other throwables propagate
      // after the finally block.
      Logger2.debugWithTag(LogCategory.CHANNEL_SYNC, "channelSync interrupted: " + order + ", e: " + Log.getStackTraceString(e));
    } finally {
      // Whatever the outcome, the owner creates a new channel sync from the same query and the
      // order leaves runningOrders. The query is read before start so it is available here.
      owner.createChannelSync(query);
      runningOrders.remove(order);
    }
  }

}
