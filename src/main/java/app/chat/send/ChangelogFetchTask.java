package app.chat.send;

import app.async.SendResult;
import app.collection.ChangelogEventHandler;
import exception.ApiException;
import kotlin.Unit;
import app.logging2.Logger2;
import app.sync.MessageChangeLogsSync;

import java.util.concurrent.Callable;

/**
 * Runs the repository's changelog fetch and forwards its result or error to the handler.
 */
public final class ChangelogFetchTask implements Callable {
    public final MessageRepository repository;
    public final ChangelogEventHandler callback;

    public ChangelogFetchTask(MessageRepository messageRepository, ChangelogEventHandler changelogEventHandler) {
        this.repository = messageRepository;
        this.callback = changelogEventHandler;
    }

    @Override
    public final Object call() {
        ChangelogEventHandler changelogEventHandler = this.callback;
        MessageRepository messageRepository = this.repository;
        Object result;
        try {
            MessageChangeLogsSync messageChangeLogsSync = messageRepository.getFetchTask();
            // With no fetch task set nothing runs and null is returned instead of Unit.
            if (messageChangeLogsSync != null) {
                messageChangeLogsSync.start(new ChangelogUpdateListener(messageRepository, changelogEventHandler));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (ApiException e) {
            Logger2.devException(e);
            changelogEventHandler.handleEvent(new SendResult.Timestamp<>(e));
            result = Unit.INSTANCE;
        }
        return result;
    }
}
