/*
 * Deletes stored messages by the given ids in one session and hands back whatever the channel
 * store returns.
 */
package app.data;

import java.util.List;

import db.ChannelDb;
import db.DbSession;

public final class DeleteMessagesByIdsTask implements BaseDataSource.TaskBody {
    public final List $messages;

    public DeleteMessagesByIdsTask(List list) {
        this.$messages = list;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((ChannelDb) dbSession).deleteMessagesByIds(this.$messages);
    }
}
