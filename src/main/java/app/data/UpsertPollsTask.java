/*
 * Stores a list of polls for one channel through upsertPolls and returns Unit, so no store result
 * reaches the caller.
 */
package app.data;

import java.util.ArrayList;

import db.ChannelDb;
import db.DbSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UpsertPollsTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;
    public final ArrayList $polls;

    public UpsertPollsTask(String str, ArrayList arrayList) {
        this.$channelUrl = str;
        this.$polls = arrayList;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        String str = this.$channelUrl;
        // The URL and then the poll list are checked for null, in that order, before the single
        // store call.
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        ArrayList arrayList = this.$polls;
        Intrinsics.checkNotNullParameter(arrayList, "$polls");
        channelDb.upsertPolls(str, arrayList);
        return Unit.INSTANCE;
    }
}
