/*
 * Loads the channels for a list of URLs from the command store and returns the store's result.
 */
package app.data;

import java.util.List;

import db.CommandDao;
import db.DbSession;

public final class LoadByUrlsTask implements BaseDataSource.TaskBody {
    public final List $urls;

    public LoadByUrlsTask(List list) {
        this.$urls = list;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((CommandDao) dbSession).loadChannelsByUrls(this.$urls);
    }
}
