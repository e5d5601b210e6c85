/*
 * Fetches one channel by URL from the command store.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import db.CommandDao;
import db.DbSession;

public final class GetChannelTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;

    public GetChannelTask(String str) {
        this.$channelUrl = str;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        CommandDao commandDao = (CommandDao) dbSession;
        String str = this.$channelUrl;
        // A null URL fails here with a Kotlin null-parameter exception before the store is called.
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        return commandDao.getChannel(str);
    }
}
