package app.collection;

import java.util.List;

import app.channel.results.ListResultCallback;
import dispatch.CallbackDispatcher;
import exception.ApiException;
import tasks.ChannelsResultTask;

/**
 * Forwards a loaded channel list to the worker executor.
 */
public final class ChannelListResultCallback implements ListResultCallback {
    public final GroupChannelCollection groupCollection;

    public ChannelListResultCallback(GroupChannelCollection groupChannelCollection) {
        this.groupCollection = groupChannelCollection;
    }

    @Override
    public final void onResult(List list, ApiException apiException) {
        GroupChannelCollection groupChannelCollection = this.groupCollection;
        // A null list, which happens on error, is dropped and the exception is ignored, so
        // failures reach no one.
        if (list != null) {
            CallbackDispatcher.dispatch(groupChannelCollection.workerExecutor, new ChannelsResultTask(list, 1));
        }
    }
}
