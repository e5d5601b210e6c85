/*
 * Hands a list of items to the sync store's insertMessages in one session and returns the store's
 * result unchanged.
 */
package app.data;

import java.util.ArrayList;

import db.DbSession;
import db.SyncDb;

public final class InsertChannelsTask implements BaseDataSource.TaskBody {

    public final ArrayList $items;

    public InsertChannelsTask(ArrayList arrayList) {
        this.$items = arrayList;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((SyncDb) dbSession).insertMessages(this.$items);
    }
}
