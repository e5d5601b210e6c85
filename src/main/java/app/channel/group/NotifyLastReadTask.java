/*
 * Propagates the inner group channel's last-read timestamp when run as a Callable. It copies
 * myLastRead onto the feed channel, then updates the channel cache status for the channel URL with
 * that timestamp and READ. Finally it queues an ErrorInitLambda on the manager's notify queue and
 * returns Unit.
 */
package app.channel.group;

import java.util.concurrent.Callable;

import app.data.ChannelManager;

import app.collection.ErrorInitLambda;

import app.logging2.Logger2;

import kotlin.Unit;

import chat.message.MessageStatus;

import checks.Checks;

public final class NotifyLastReadTask implements Callable {

    public final FeedChannel feedChannel;

    public NotifyLastReadTask(FeedChannel feedChannel) {
        this.feedChannel = feedChannel;
    }

    @Override
    public final Object call() {
        FeedChannel feedChannel = this.feedChannel;
        Checks.checkNotNullParameter(feedChannel, "this$0");
        Logger2.debug(">> FeedChannel::notifyMyLastReadUpdated()");
        GroupChannel groupChannel = feedChannel.getInnerChannel();
        // The value is read once so the feed field, the cache update and the queued lambda all use
        // the same timestamp.
        long myLastRead = groupChannel.myLastRead;
        feedChannel.lastRead = myLastRead;
        ChannelManager channelManager = feedChannel.getChannelManager();
        // getClass() throws NullPointerException when the manager is null, which stops the task
        // before the cache is touched.
        channelManager.getClass();
        channelManager.getChannelCache().updateStatus(groupChannel.url, myLastRead, MessageStatus.READ);
        ErrorInitLambda errorInitLambda = new ErrorInitLambda(feedChannel, myLastRead);
        channelManager.notifyQueue.submit(errorInitLambda);
        return Unit.INSTANCE;
    }
}
