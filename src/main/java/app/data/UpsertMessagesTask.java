/*
 * Upserts a list of messages under one channel's URL and returns the store's result.
 */
package app.data;

import java.util.List;

import app.channel.group.BaseChannel;
import db.ChannelDb;
import db.DbSession;
import kotlin.jvm.internal.Intrinsics;

public final class UpsertMessagesTask implements BaseDataSource.TaskBody {

    public final BaseChannel $channel;

    public final List $messages;

    /**
     * The constructor takes the list first and the channel second.
     */
    public UpsertMessagesTask(List list, BaseChannel baseChannel) {
        this.$channel = baseChannel;
        this.$messages = list;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        BaseChannel baseChannel = this.$channel;
        // Channel and list must both be non-null; each check throws a Kotlin null-parameter
        // exception naming the field.
        Intrinsics.checkNotNullParameter(baseChannel, "$channel");
        List list = this.$messages;
        Intrinsics.checkNotNullParameter(list, "$messages");
        return channelDb.upsertAll2(baseChannel.getUrl(), list);
    }
}
