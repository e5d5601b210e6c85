/*
 * Applies a poll update event to one channel through the channel store's applyVote and always
 * returns Unit.
 */
package app.data;

import poll.PollUpdateEvent;
import db.ChannelDb;
import db.DbSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UpsertChannelTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;
    public final PollUpdateEvent $params;

    public UpsertChannelTask(String str, PollUpdateEvent pollUpdateEvent) {
        this.$channelUrl = str;
        this.$params = pollUpdateEvent;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        String str = this.$channelUrl;
        // A null URL throws here before the store is touched; the event object itself is not
        // checked.
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        channelDb.applyVote(str, this.$params);
        return Unit.INSTANCE;
    }
}
