/*
 * Callable that loads the given channel URLs through the manager's channel cache, using the
 * database data source, and returns what getChannels returns.
 */
package app.channel.db;

import app.data.ChannelManager;
import app.data.DataSource;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadChannelsTask implements Callable {

  public final ChannelManager manager;
  public final ArrayList channelUrls;

  public LoadChannelsTask(ChannelManager manager, ArrayList channelUrls) {
    this.manager = manager;
    this.channelUrls = channelUrls;
  }

  @Override
  public final Object call() {
    ChannelManager manager = this.manager;
    ArrayList channelUrls = this.channelUrls;
    return manager.getChannelCache().getChannels(channelUrls, DataSource.DB);
  }
}
