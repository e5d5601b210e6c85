/*
 * Calls updateNotificationStatusBefore on the channel store with a channel URL, a timestamp and a
 * message status, and returns the store's result.
 */
package app.data;

import chat.message.MessageStatus;
import db.ChannelDb;
import db.DbSession;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMessageStatusTask implements BaseDataSource.TaskBody {
    public final String $channelUrl;
    public final MessageStatus $messageStatus;
    public final long $timestamp;

    public UpdateMessageStatusTask(String str, long timestamp, MessageStatus messageStatus) {
        this.$channelUrl = str;
        this.$timestamp = timestamp;
        this.$messageStatus = messageStatus;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        String str = this.$channelUrl;
        // URL and status are null-checked in turn, so a null URL throws first even when the status
        // is also null; the timestamp needs no check.
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        MessageStatus messageStatus = this.$messageStatus;
        Intrinsics.checkNotNullParameter(messageStatus, "$messageStatus");
        return channelDb.updateNotificationStatusBefore(str, this.$timestamp, messageStatus);
    }
}
