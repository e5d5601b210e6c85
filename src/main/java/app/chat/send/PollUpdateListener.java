/*
 * The single source object is cast according to which interface method runs. As a supplier it is
 * an EventStore, and its cleanUp result is returned. As a sync callback it is a ChangelogListener
 * that receives each poll changelog result, wrapped in a Token, after the result's counts and
 * token are logged.
 */
package app.chat.send;

import app.async.SendResult;
import app.logging2.Logger2;
import scheduling.SchedulerTask.EventStore;
import app.session2.ChangelogListener;
import app.sync.BaseSync;
import app.sync.PollChangeLogsResult;
import util.Resolver;

public final class PollUpdateListener implements BaseSync.Callback, Resolver.Supplier {
    public final Object source;

    public PollUpdateListener(Object obj) {
        this.source = obj;
    }

    @Override
    public Object get() {
        return ((EventStore) this.source).cleanUp();
    }

    @Override
    public void onResult(Object obj) {
        PollChangeLogsResult pollChangeLogsResult = (PollChangeLogsResult) obj;
        Logger2.debug("++ updatedPolls size=" + pollChangeLogsResult.getUpdatedPolls().size() + ", deletedPollIds size=" + pollChangeLogsResult.getDeletedPollIds().size() + ", token=" + pollChangeLogsResult.getToken());
        ((ChangelogListener) this.source).onResult(new SendResult.Token<>(pollChangeLogsResult));
    }
}
