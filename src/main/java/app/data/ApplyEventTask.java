/*
 * Runs inside a database session: looks up one message of a channel by the event's message id,
 * lets that message apply the event to itself, and writes it back only when doing so changed it.
 * Returns the updated message, or null when no message was found or nothing changed.
 */
package app.data;

import chat.message.BaseMessage;
import chat.message.ThreadInfoUpdateEvent;
import kotlin.jvm.internal.Intrinsics;
import db.ChannelDb;
import db.DbSession;

/**
 * Task that applies an event to the stored message found by the event's message id.
 */
public final class ApplyEventTask implements BaseDataSource.TaskBody {

    public final String $channelUrl;

    public final ThreadInfoUpdateEvent $event;

    public ApplyEventTask(String str, ThreadInfoUpdateEvent event) {
        this.$channelUrl = str;
        this.$event = event;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        String str = this.$channelUrl;
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        ThreadInfoUpdateEvent event = this.$event;
        Intrinsics.checkNotNullParameter(event, "$event");
        BaseMessage findMessage = channelDb.getMessage2(str, false, event.getMessageId());
        if (findMessage != null) {
            boolean hasChanged = findMessage.applyEvent(event);
            // Null here merges the unchanged case into the not-found case, so callers get null for
            // both and no write happens.
            BaseMessage baseMessage = hasChanged ? findMessage : null;
            if (baseMessage != null) {
                channelDb.upsert2(str, baseMessage);
                return baseMessage;
            }
        }
        return null;
    }
}
