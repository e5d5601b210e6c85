/*
 * Shrinks the local message cache until its measured or estimated size drops to the manager's
 * limit. It gathers the cached group channels, counts each one's succeeded messages, drops
 * channels with none, and sorts the rest by the configured clear order. It then clears whole
 * channels from the front of that order, one at a time, updating the shared size holder after
 * each. The manager's empty lock is acquired first. Once the sort-and-delete stage is entered, the
 * finally block resets the manager's reducing flag and calls finishEmptying, whether that stage
 * returns early, finishes or throws.
 */
package app.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.local.CachedChannelInfo;
import app.cache.local.LocalCacheConfig;
import app.channel.group.BaseChannel;
import app.channel.group.GroupChannel;
import app.logging2.Logger2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import chat.message.SendingStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sdk.connection.SendbirdContext;

public final class CacheEmptyingTask implements Callable {
    public final CacheManager service;
    /**
     * Shared with the caller: it holds the current database size and is overwritten after each
     * channel is cleared, so the holder carries the final size when the task ends.
     */
    public final Ref.LongRef size;

    public CacheEmptyingTask(CacheManager cacheManager, Ref.LongRef dbSizeHolder) {
        this.service = cacheManager;
        this.size = dbSizeHolder;
    }

    @Override
    public final Object call() {
        CacheManager cacheManager = this.service;
        // Taken here so the finally block can set it back to false once emptying ends.
        AtomicBoolean atomicBoolean = cacheManager.isReducingDbSize;
        Ref.LongRef dbSizeHolder = this.size;
        try {
            // Acquired before the channels are loaded; this method does not release the lock
            // itself.
            cacheManager.emptyLock.acquire();
            Iterable<BaseChannel> allChannels = cacheManager.loadAllChannelsWithoutMemCache();
            ArrayList groupChannels = new ArrayList();
            // Only GroupChannel instances are kept, so other channel types are never cleared by
            // this task.
            for (Object obj : allChannels) {
                if (obj instanceof GroupChannel) {
                    groupChannels.add(obj);
                }
            }
            SendbirdContext sendbirdContext = cacheManager.getAppContext();
            LocalCacheConfig localCacheConfig = sendbirdContext.getOptions().getCacheConfig();
            Logger2.debug("emptying the db. currentSize: " + dbSizeHolder.element + ", maxSize set: " + localCacheConfig.getMaxSize() + "MB, order: " + localCacheConfig.getClearOrder());
            try {
                // Clear order ordinal 0 uses the custom comparator when one is set and otherwise
                // the default; ordinal 1 keeps the default; any other ordinal throws
                // NoWhenBranchMatchedException. For example, ordinal 0 with no custom comparator
                // falls back to defaultComparator.
                int ordinal = localCacheConfig.getClearOrder().ordinal();
                Comparator comparator = cacheManager.defaultComparator;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    Comparator customComparator = localCacheConfig.getCustomClearOrderComparator();
                    if (customComparator != null) {
                        comparator = customComparator;
                    }
                }
                // Each channel is paired with its count of SUCCEEDED messages; the list is sized
                // to the channel count.
                ArrayList channelInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupChannels, 10));
                for (Object next : groupChannels) {
                    GroupChannel groupChannel = (GroupChannel) next;
                    channelInfos.add(new CachedChannelInfo(groupChannel, cacheManager.getMessageDataSource().getMessageCount(groupChannel.getUrl(), SendingStatus.SUCCEEDED)));
                }
                // Channels with zero succeeded messages are dropped, since clearing them would
                // free nothing.
                ArrayList nonEmptyInfos = new ArrayList();
                for (Object info : channelInfos) {
                    if (((CachedChannelInfo) info).getCachedMessageCount() > 0) {
                        nonEmptyInfos.add(info);
                    }
                }
                ArrayList sortedInfos = new ArrayList(CollectionsKt.sortedWith(nonEmptyInfos, comparator));
                Logger2.debug("total channels: " + groupChannels.size() + ", channels sorted to deletion: " + sortedInfos.size());
                // Nothing to clear, so it returns at once; the finally block still resets the flag
                // and calls finishEmptying.
                if (sortedInfos.isEmpty()) {
                    return Unit.INSTANCE;
                }
                ArrayList deletedInfos = new ArrayList();
                // Stops as soon as the size is at or below getMaxCacheSize or the candidates run
                // out. For example, with size 120, limit 100 and a first channel that frees 30,
                // one pass leaves 90 and the loop ends.
                while (dbSizeHolder.element > cacheManager.getMaxCacheSize() && !sortedInfos.isEmpty()) {
                    CachedChannelInfo cachedChannelInfo = (CachedChannelInfo) CollectionsKt.removeFirstOrNull(sortedInfos);
                    if (cachedChannelInfo != null) {
                        GroupChannel channelToClear = cachedChannelInfo.getChannel();
                        Logger2.debug("deleting messages in channel: " + channelToClear.getUrl() + ". messageCount: " + cachedChannelInfo.getCachedMessageCount());
                        deletedInfos.add(cachedChannelInfo);
                        // Deletes only the SUCCEEDED messages of this one channel; the returned
                        // long serves below as the size reduction when the size is estimated.
                        long deleteMessages = cacheManager.clearMessages(CollectionsKt.listOf(channelToClear.getUrl()), SendingStatus.SUCCEEDED);
                        Context context = sendbirdContext.getApplicationContext();
                        // File-size mode re-measures the database file. Otherwise the returned
                        // amount is subtracted and clamped at 0, so 50 minus 80 gives 0 rather
                        // than -30.
                        if (cacheManager.getMessageDataSource().isDbFileSizeBased()) {
                            Intrinsics.checkNotNullParameter(context, "context");
                            dbSizeHolder.element = context.getDatabasePath("sendbird_master.db").length();
                        } else {
                            long reducedSize = dbSizeHolder.element - deleteMessages;
                            Logger2.debug("deletedSize: " + deleteMessages + ", estimatedReducedSize: " + reducedSize);
                            if (reducedSize < 0) {
                                reducedSize = 0;
                            }
                            dbSizeHolder.element = reducedSize;
                        }
                        Logger2.debug("dbSize after deleting channel " + channelToClear.getUrl() + ": " + dbSizeHolder.element);
                    }
                }
                Context context = sendbirdContext.getApplicationContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // Logs the file length whatever the mode, which can differ from the estimate kept
                // in the size holder.
                Logger2.debug("dbSize after all deletion: " + context.getDatabasePath("sendbird_master.db").length() + "B, deleted channels(" + deletedInfos.size() + "): " + deletedInfos);
                return Unit.INSTANCE;
            } finally {
                atomicBoolean.set(false);
                cacheManager.finishEmptying();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, passes out unchanged through rethrow, since this call
            // override declares no checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
