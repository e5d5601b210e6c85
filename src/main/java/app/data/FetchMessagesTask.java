/*
 * Loads stored messages of a channel relative to a timestamp, using the list params and a
 * direction flag, and returns the store's result.
 */
package app.data;

import app.channel.group.BaseChannel;
import chat.query.params.MessageListParams;
import db.ChannelDb;
import db.DbSession;
import kotlin.jvm.internal.Intrinsics;

public final class FetchMessagesTask implements BaseDataSource.TaskBody {
    public final BaseChannel $channel;
    /**
     * Direction flag handed to loadMessages3 as is.
     */
    public final boolean $forward;
    public final MessageListParams $params;
    public final long $timestamp;

    public FetchMessagesTask(long timestamp, BaseChannel baseChannel, MessageListParams messageListParams, boolean forward) {
        this.$timestamp = timestamp;
        this.$channel = baseChannel;
        this.$params = messageListParams;
        this.$forward = forward;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        BaseChannel baseChannel = this.$channel;
        // Channel and params are checked for null before the query; the timestamp and flag are
        // primitives and need no check.
        Intrinsics.checkNotNullParameter(baseChannel, "$channel");
        MessageListParams messageListParams = this.$params;
        Intrinsics.checkNotNullParameter(messageListParams, "$params");
        return channelDb.loadMessages3(this.$timestamp, baseChannel, messageListParams, this.$forward);
    }
}
