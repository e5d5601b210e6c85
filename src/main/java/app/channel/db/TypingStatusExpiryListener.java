/*
 * On each timer timeout, removes typing entries that are at least 10 seconds old from every cached
 * group channel. It then broadcasts to the collections once for each channel that lost an entry.
 */
package app.channel.db;

import app.async.AckTimer;
import app.channel.group.GroupChannel;
import app.data.ChannelManager;
import app.events.HandlerInvocation;
import kotlin.Pair;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class TypingStatusExpiryListener implements AckTimer.TimeoutListener {

  public final ChannelManager manager;

  public TypingStatusExpiryListener(ChannelManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onTimeout() {
    ChannelManager manager = this.manager;
    for (GroupChannel channel : manager.getChannelCache().getGroupChannels()) {
      boolean expired;
      // The channel's monitor is held while its typing map is scanned and pruned, and it is
      // released before the broadcast.
      synchronized (channel) {
        long currentTimeMillis = System.currentTimeMillis();
        expired = false;
        // Drop typing entries that are at least 10 seconds old.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) channel.getCachedTypingStatus().entrySet()) {
          String key = (String) entry.getKey();
          // Each value's first item is a millisecond timestamp. For example, an entry stamped
          // 10,000 ms before now is removed, while one stamped 9,999 ms before is kept.
          if (currentTimeMillis - ((Number) ((Pair) entry.getValue()).getFirst()).longValue()
              >= TimeUnit.SECONDS.toMillis(10L)) {
            channel.getCachedTypingStatus().remove(key);
            expired = true;
          }
        }
      }
      if (expired) {
        // One broadcast is sent per channel, however many of its entries expired.
        manager.broadcastCollections(new HandlerInvocation(channel, 1));
      }
    }
  }
}
