/*
 * Hands the command store a list narrowed to group or feed channels, or an empty list when caching
 * is turned off, and returns what the store's filter yields.
 */
package app.data;

import java.util.ArrayList;

import app.channel.group.BaseChannel;
import kotlin.jvm.internal.Intrinsics;
import db.CommandDao;
import db.DbSession;

public final class FilterVisibleChannelsTask implements BaseDataSource.TaskBody {
    public final ArrayList $channels;

    public final ChannelCacheManager manager;

    public FilterVisibleChannelsTask(ArrayList arrayList, ChannelCacheManager channelCacheManager) {
        this.$channels = arrayList;
        this.manager = channelCacheManager;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        CommandDao commandDao = (CommandDao) dbSession;
        Iterable iterable = this.$channels;
        ChannelCacheManager channelCacheManager = this.manager;
        Intrinsics.checkNotNullParameter(channelCacheManager, "this$0");
        ArrayList filtered = new ArrayList();
        for (Object next : iterable) {
            // Both tests must hold for each channel. For example, with caching on, three channels
            // of which one is neither group nor feed leave two for the store.
            if (((BaseChannel) next).isGroupOrFeed() && channelCacheManager.getCacheSettings().getUseCache().get()) {
                filtered.add(next);
            }
        }
        return commandDao.filterChannels(filtered);
    }
}
