/*
 * Runs after the collection is disposed. When connected and asked to check chunks, it makes sure
 * the channel's synced chunk reaches the newest cached message by starting a back sync. With no
 * chunk, the sync creates one from that message's time; when the message is newer than the chunk's
 * end, the sync extends the chunk to it. A chunk that already reaches it starts nothing. It then
 * updates the channel's last-accessed time.
 */
package app.collection;

import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelUtils;
import app.chat.send.MessageChunk;
import app.logging2.Logger2;
import app.sync.ChunkTimestampEvent;
import app.sync.SyncTrigger;
import app.sync.TimestampEvent;
import chat.message.BaseMessage;
import exception.ApiException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class PostDisposeJobTask implements Callable {
    public final BaseMessageCollection collection;
    public final boolean runChunkCheck;

    public PostDisposeJobTask(BaseMessageCollection collection, boolean runChunkCheck) {
        this.collection = collection;
        this.runChunkCheck = runChunkCheck;
    }

    @Override
    public final Object call() {
        BaseMessageCollection collection = this.collection;
        Intrinsics.checkNotNullParameter(collection, "this$0");

        String className = collection.getClassName();
        boolean runChunkCheck = this.runChunkCheck;
        String status1 = ">> " + className + "::runPostDisposeJobs(" + runChunkCheck + ")";
        Logger2.debug(status1);
        // Both a connected network and runChunkCheck are needed; otherwise only the access time
        // below is updated.
        if (!collection.sdkContext.isNetworkDisconnected().get() && runChunkCheck) {
            StringBuilder status2 = new StringBuilder("Message count: ");
            status2.append(collection.cachedMessages.messages.size());
            status2.append(", Oldest message: ");
            BaseMessage oldestMessage = collection.cachedMessages.getOldestMessage();
            status2.append(oldestMessage != null ? oldestMessage.summarizedToString() : null);
            status2.append(", latest message: ");
            BaseMessage latestMessage = collection.cachedMessages.getNewestMessage();
            status2.append(latestMessage != null ? latestMessage.summarizedToString() : null);
            String status = status2.toString();
            Logger2.debug(status);
            // An empty cache has no newest message, so no sync is started.
            BaseMessage newestMessage = collection.cachedMessages.getNewestMessage();
            if (newestMessage != null) {
                long latestCreatedAt = newestMessage.getCreatedAt();
                // get channel
                BaseChannel channel = null;
                try {
                    // A failed channel lookup is only logged and skips the sync, without stopping
                    // the access-time update.
                    channel = ChannelManager.getChannel(collection.manager, collection.channel.getChannelType(), true, collection.channel.getUrl(),
                            true, false, false);
                } catch (ApiException e2) {
                    Logger2.devFormat("get channel failed: " + e2);
                }
                // extend or create the synced chunk up to the latest message
                if (channel != null) {
                    MessageChunk chunk = ChannelUtils.withGroupChannel(channel, ChannelStateMapperCopy.INSTANCE);
                    String status0 = "Previous chunk: " + chunk + ". latest messages ts : " + latestCreatedAt;
                    Logger2.debug(status0);
                    if (chunk == null) {
                        Logger2.debug("Didn't have chunk. create new chunk from " + latestCreatedAt);
                        collection.runBackSync(new ChunkTimestampEvent(channel, SyncTrigger.DISPOSE, latestCreatedAt));
                    } else if (latestCreatedAt > chunk.getEndTs()) {
                        Logger2.debug("Extend chunk to " + latestCreatedAt);
                        collection.runBackSync(new TimestampEvent(channel, SyncTrigger.DISPOSE, latestCreatedAt));
                    }
                }
            }
        }

        // The channel's message collection access time is kept on every path, including when
        // disconnected or when no sync ran (the cache's clear order reads it).
        collection.manager.getChannelCache().updateMessageCollectionLastAccessedAt(collection.channel.getUrl());
        return Unit.INSTANCE;
    }
}
