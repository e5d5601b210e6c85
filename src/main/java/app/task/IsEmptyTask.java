package app.task;

import app.data.BaseDataSource;
import db.ChannelDb;
import db.DbSession;

/**
 * Task that answers whether the message store holds no message at all.
 */
public final class IsEmptyTask implements BaseDataSource.TaskBody {

    @Override
    public final Object execute(DbSession dbSession) {
        return ((ChannelDb) dbSession).countMessages(null, null) == 0;
    }
}
