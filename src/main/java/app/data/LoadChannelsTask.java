/*
 * Passes the given channel list to the command store's loadChannels within a session and returns
 * its result as is.
 */
package app.data;

import java.util.ArrayList;

import db.CommandDao;
import db.DbSession;

public final class LoadChannelsTask implements BaseDataSource.TaskBody {
    public final ArrayList $channels;

    public LoadChannelsTask(ArrayList arrayList) {
        this.$channels = arrayList;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((CommandDao) dbSession).loadChannels(this.$channels);
    }
}
