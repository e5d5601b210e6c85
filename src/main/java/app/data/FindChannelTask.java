/*
 * Looks up one channel by URL in the command store and returns it, with no null check on the URL.
 */
package app.data;

import db.CommandDao;
import db.DbSession;

public final class FindChannelTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;

    public FindChannelTask(String str) {
        this.$channelUrl = str;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((CommandDao) dbSession).getChannel(this.$channelUrl);
    }
}
