/*
 * Bundles two unrelated callable jobs, chosen by the kind field, with owner and argument cast to
 * match. Kind 0 starts the repository's poll-changelog sync, which sends results to a
 * ChangelogListener through PollUpdateListener. An ApiException at start is reported to that same
 * listener as a Timestamp result. Any other kind serializes a Sentry session through the given
 * serializer into UTF-8 bytes.
 */
package app.chat.send;

import app.async.SendResult;
import exception.ApiException;
import io.sentry.ISerializer;
import io.sentry.Session;
import kotlin.Unit;
import app.logging2.Logger2;
import app.session2.ChangelogListener;
import app.sync.PollChangeLogsSync;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public MultiTaskCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                ChangelogListener changelogListener = (ChangelogListener) this.argument;
                MessageRepository messageRepository = (MessageRepository) this.owner;
                Object result;
                try {
                    PollChangeLogsSync pollChangeLogsSync = messageRepository.syncTask;
                    // With no poll sync present, the job returns null and the listener is never
                    // called.
                    if (pollChangeLogsSync != null) {
                        pollChangeLogsSync.run(new PollUpdateListener(changelogListener));
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                } catch (ApiException e) {
                    Logger2.devException(e);
                    changelogListener.onResult(new SendResult.Timestamp<>(e));
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                ISerializer serializer = (ISerializer) this.owner;
                Session session = (Session) this.argument;
                // Both resources are closed when the block exits, and an IOException from
                // serialization propagates out of call.
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                     BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, StandardCharsets.UTF_8))) {
                    serializer.serialize(session, bufferedWriter);
                    return byteArrayOutputStream.toByteArray();
                }
            }
        }
    }
}
