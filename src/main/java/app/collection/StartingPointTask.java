/*
 * Decides whether a message handler needs a back-sync from its starting timestamp, then refreshes
 * the channel in the cache. When the network is not reported as disconnected, it looks up the
 * channel and reads its cached message chunk. It runs a back-sync if there is no chunk or the
 * chunk ends before the starting point. The cache refresh runs whether or not the network was
 * available.
 */
package app.collection;

import java.util.concurrent.Callable;

import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelUtils;
import app.chat.send.MessageChunk;
import app.logging2.Logger2;
import app.sync.ChunkTimestampEvent;
import app.sync.SyncTrigger;
import sdk.connection.SendbirdContext;
import kotlin.Unit;
import exception.ApiException;

public final class StartingPointTask implements Callable {
    public final SendbirdContext params;
    public final GroupChannelHandler request;
    public final ChannelManager channelManager;

    public StartingPointTask(SendbirdContext sendbirdContext, GroupChannelHandler groupChannelHandler, ChannelManager channelManager) {
        this.params = sendbirdContext;
        this.request = groupChannelHandler;
        this.channelManager = channelManager;
    }

    @Override
    public final Object call() {
        SendbirdContext sendbirdContext = this.params;
        GroupChannelHandler groupChannelHandler = this.request;
        final ChannelManager channelManager = this.channelManager;
        // While disconnected, the lookup and back-sync are skipped, but the cache refresh at the
        // end still runs.
        if (!sendbirdContext.isNetworkDisconnected().get()) {
            MessageChunk messageChunk = null;
            BaseChannel baseChannel;
            try {
                // A failed lookup is logged and treated as a missing channel, which leaves the
                // chunk null and so leads to a back-sync.
                baseChannel = ChannelManager.getChannel(groupChannelHandler.manager, groupChannelHandler.channel.getChannelType(), true, groupChannelHandler.channel.getUrl(), true, false, false);
            } catch (ApiException e) {
                Logger2.devFormat("get channel failed: " + e);
                baseChannel = null;
            }
            if (baseChannel != null) {
                // The chunk comes from ChannelUtils.withGroupChannel with ChannelDescriptionGetter
                // and may still be null.
                messageChunk = (MessageChunk) ChannelUtils.withGroupChannel(baseChannel, ChannelDescriptionGetter.INSTANCE);
            }
            long startingPoint = groupChannelHandler.startTimestamp;
            Logger2.debug("startingPoint: " + startingPoint + ", messageChunk: " + messageChunk);
            // back-sync when nothing is cached or the cached chunk ends before the starting point
            if (messageChunk == null || startingPoint > messageChunk.getEndTs()) {
                // For example, with startTimestamp 500 and a chunk ending at 400, a back-sync
                // starts from 500; a chunk ending at 600 covers it and no back-sync runs.
                groupChannelHandler.runBackSync(new ChunkTimestampEvent(groupChannelHandler.channel, SyncTrigger.CONSTRUCTOR, startingPoint));
            }
        }
        channelManager.getChannelCache().refreshChannel(groupChannelHandler.channel.getUrl());
        return Unit.INSTANCE;
    }
}
