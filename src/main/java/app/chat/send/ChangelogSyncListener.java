/*
 * Wraps one untyped owner that is read differently by each interface. As a database task body it
 * is a list handed to SyncDb.processBatch. As a sync callback it is a SyncCallback whose last
 * token is updated from each changelog result.
 */
package app.chat.send;

import app.channel.group.ChannelType;
import app.data.BaseDataSource;
import db.DbSession;
import db.SyncDb;
import app.logging2.Logger2;
import app.sync.BaseSync;
import app.sync.MessageChangeLogsResult;

import java.util.ArrayList;

public final class ChangelogSyncListener implements BaseSync.Callback, BaseDataSource.TaskBody {
    public final Object owner;

    public ChangelogSyncListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object execute(DbSession dbSession) {
        return ((SyncDb) dbSession).processBatch((ArrayList) this.owner);
    }

    @Override
    public void onResult(Object obj) {
        MessageChangeLogsResult messageChangeLogsResult = (MessageChangeLogsResult) obj;
        SyncCallback messageChunk = (SyncCallback) this.owner;
        Logger2.debug("Changelogs onNext: " + messageChunk.target + ", result: " + messageChangeLogsResult);
        String str = messageChangeLogsResult.getToken();
        // An empty token leaves the previously stored token in place.
        if (str.length() > 0) {
            messageChunk.lastToken.set(str);
        }
        ChannelType.Companion companion = ChannelType.Companion;
    }
}
