/*
 * Empties the sync store within a database session and returns true.
 */
package app.data;

import db.DbSession;
import db.SyncDb;

public final class ClearTask implements BaseDataSource.TaskBody {
    @Override
    public final Object execute(DbSession dbSession) {
        ((SyncDb) dbSession).clear();
        return Boolean.TRUE;
    }
}
