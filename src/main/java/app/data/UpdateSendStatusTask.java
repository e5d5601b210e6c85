/*
 * Counts a channel's stored messages with the given sending status and returns that count from the
 * store; nothing is updated and no argument is null-checked.
 */
package app.data;

import chat.message.SendingStatus;
import db.ChannelDb;
import db.DbSession;

public final class UpdateSendStatusTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;
    public final SendingStatus $status;

    public UpdateSendStatusTask(String str, SendingStatus sendingStatus) {
        this.$channelUrl = str;
        this.$status = sendingStatus;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        return ((ChannelDb) dbSession).countMessages(this.$channelUrl, this.$status);
    }
}
