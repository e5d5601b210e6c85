/*
 * Deletes one local message from its own channel through the channel store and returns the store's
 * result.
 */
package app.data;

import java.util.List;

import chat.message.BaseMessage;
import java.util.Collections;
import db.ChannelDb;
import db.DbSession;

public final class ReplaceMessagesTask implements BaseDataSource.TaskBody {

    public final BaseMessage $message;

    public ReplaceMessagesTask(BaseMessage baseMessage) {
        this.$message = baseMessage;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        BaseMessage baseMessage = this.$message;
        // Wrapped in a one-element list because the store call takes a list; the channel URL comes
        // from the message itself.
        List list = Collections.singletonList(baseMessage);
        return channelDb.deleteLocalMessages2(baseMessage.getChannelUrl(), list);
    }
}
