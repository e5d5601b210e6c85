/*
 * Deletes one channel by URL through the command store and always returns false, whatever the
 * deletion did.
 */
package app.data;

import db.CommandDao;
import db.DbSession;

public final class DeleteChannelTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;

    public DeleteChannelTask(String str) {
        this.$channelUrl = str;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ((CommandDao) dbSession).deleteChannel(this.$channelUrl);
        return Boolean.FALSE;
    }
}
