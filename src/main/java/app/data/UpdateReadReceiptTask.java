/*
 * Applies a poll vote event to one channel's stored data through applyPollUpdate and returns Unit,
 * discarding any store result.
 */
package app.data;

import poll.PollVoteEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import db.ChannelDb;
import db.DbSession;

public final class UpdateReadReceiptTask implements BaseDataSource.TaskBody {

    public final String $channelUrl;

    public final PollVoteEvent $vote;

    public UpdateReadReceiptTask(String str, PollVoteEvent pollVoteEvent) {
        this.$channelUrl = str;
        this.$vote = pollVoteEvent;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        String str = this.$channelUrl;
        // Only the URL is checked for null; the vote event is passed on unchecked.
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        channelDb.applyPollUpdate(str, this.$vote);
        return Unit.INSTANCE;
    }
}
