/*
 * Saves the given map through the command store in one session and returns Unit, so callers get no
 * result from the store.
 */
package app.data;

import java.util.LinkedHashMap;

import kotlin.Unit;
import db.CommandDao;
import db.DbSession;

public final class SaveMapTask implements BaseDataSource.TaskBody {
    public final LinkedHashMap $ids;

    public SaveMapTask(LinkedHashMap linkedHashMap) {
        this.$ids = linkedHashMap;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ((CommandDao) dbSession).saveMap(this.$ids);
        return Unit.INSTANCE;
    }
}
