/*
 * Removes the given failed messages from the channel cache for this collection's channel and
 * reports the deleted ones to the handler. Any exception, including the disposed check, is wrapped
 * as ApiException(0, e) and dispatched as an error, so the handler gets exactly one callback.
 */
package app.collection;

import app.channel.results.MessageListCallbackAdapter;
import app.logging2.Logger2;
import kotlin.Unit;
import app.util2.DispatchUtilsKt;
import app.result.ErrorResultHandler;
import exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FailedMessageRemoveTask implements Callable {
    public final BaseMessageCollection collection;
    public final ArrayList failedMessages;
    public final MessageListCallbackAdapter handler;

    public FailedMessageRemoveTask(BaseMessageCollection collection, ArrayList failedMessages, MessageListCallbackAdapter handler) {
        this.collection = collection;
        this.failedMessages = failedMessages;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        MessageListCallbackAdapter handler = this.handler;
        BaseMessageCollection collection = this.collection;
        ArrayList failedMessages = this.failedMessages;

        try {
            // Throws if disposed, which sends the error branch before the cache is touched.
            collection.checkNotDisposed();
            List list = collection.manager.getChannelCache().removeFailedMessages(collection.channel, failedMessages);
            Logger2.devFormat(">> " + collection.getClassName() + "::removeFailedMessages(). deleted: " + list.size());
            // The list passed on is what the cache reports removed, which may differ from the
            // requested list.
            DispatchUtilsKt.dispatch(handler, new SemanticsLambda(list, 0));
        } catch (Exception e) {
            DispatchUtilsKt.dispatch(handler, new ErrorResultHandler(new ApiException(0, e), 0));
        }

        return Unit.INSTANCE;
    }
}
