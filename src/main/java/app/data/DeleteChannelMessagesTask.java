/*
 * Removes the given failed messages of one channel through the channel store and returns the
 * store's result unchanged.
 */
package app.data;

import java.util.ArrayList;

import app.channel.group.BaseChannel;
import kotlin.jvm.internal.Intrinsics;
import db.ChannelDb;
import db.DbSession;

public final class DeleteChannelMessagesTask implements BaseDataSource.TaskBody {

    public final BaseChannel $channel;

    public final ArrayList $messages;

    public DeleteChannelMessagesTask(BaseChannel baseChannel, ArrayList arrayList) {
        this.$channel = baseChannel;
        this.$messages = arrayList;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        BaseChannel baseChannel = this.$channel;
        // Fails fast with a Kotlin null-parameter exception if the channel is null; the message
        // list is passed on without a check.
        Intrinsics.checkNotNullParameter(baseChannel, "$channel");
        return channelDb.deleteFailedMessages(baseChannel, this.$messages);
    }
}
