/*
 * Re-fetches the collection's channel through ChannelManager when run. If a channel comes back, it
 * is handed to a ChannelChangeChecker through ChannelUtils.withGroupChannel. A failed fetch is
 * logged and the task ends quietly, returning kotlin.Unit like a successful run.
 */
package app.collection;

import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelUtils;
import exception.ApiException;
import java.util.concurrent.Callable;
import app.logging2.Logger2;

public final class ChannelConnectTask implements Callable {
    public final BaseMessageCollection collection;

    public ChannelConnectTask(BaseMessageCollection collection) {
        this.collection = collection;
    }

    @Override
    public final Object call() {
        BaseChannel channel;
        BaseMessageCollection this$0 = this.collection;
        try {
            channel = ChannelManager.getChannel(this$0.manager, this$0.channel.getChannelType(), true, this$0.channel.getUrl(), true, false, false);
        } catch (ApiException e) {
            StringBuilder builder = new StringBuilder("get channel failed: ");
            builder.append(e);
            Logger2.info(builder.toString());
            // An ApiException is treated like a missing channel, so the change check below is
            // skipped instead of the exception reaching the caller of call().
            channel = null;
        }
        if (channel != null) {
            ChannelUtils.withGroupChannel(channel, new ChannelChangeChecker(this$0));
        }
        Object unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
