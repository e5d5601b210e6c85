package app.cache;

import java.util.ArrayList;

import app.data.BaseDataSource;
import db.DbSession;
import db.SyncDb;

/**
 * Task that inserts or updates the given users through the user store and returns the users it wrote.
 */
public final class UpsertUsersTask implements BaseDataSource.TaskBody {

    public final ArrayList $users;

    public UpsertUsersTask(ArrayList arrayList) {
        this.$users = arrayList;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((SyncDb) dbSession).processBatch(this.$users);
    }
}
