package app.data;

import java.util.List;

import chat.message.SendingStatus;
import db.ChannelDb;
import db.DbSession;

/**
 * Task that deletes the messages of the given channels that have the given sending status and returns
 * the store's result. No null checks are done here.
 */
public final class UpdateMessageListTask implements BaseDataSource.TaskBody {
    public final List $messages;
    public final SendingStatus $status;

    public UpdateMessageListTask(List list, SendingStatus sendingStatus) {
        this.$messages = list;
        this.$status = sendingStatus;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((ChannelDb) dbSession).deleteAllInChannels(this.$messages, this.$status);
    }
}
