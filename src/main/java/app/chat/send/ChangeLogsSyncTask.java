/*
 * Callable whose work is chosen by a constructor integer. With 0 it starts a message change-log
 * sync for a MessageSyncRunner's channel. Any other value calls a() on the stored object and
 * returns that result.
 */
package app.chat.send;

import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.ChannelType;
import exception.ApiException;
import payload.ChangeLogSink;
import app.logging2.Logger2;
import chat.message.ReplyType;
import chat.query.params.SyncParams;
import app.sync.MessageChangeLogsSync;
import io.sentry.S1_2;

import java.util.concurrent.Callable;

public final class ChangeLogsSyncTask implements Callable {
    /**
     * Only 0 has its own case; every other value takes the default branch.
     */
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object val$this_run;

    public ChangeLogsSyncTask(Object obj, int i) {
        this.switching_field = i;
        this.val$this_run = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Object result;
        int i = this.switching_field;
        Object obj = this.val$this_run;
        switch (i) {
            case 0:
                MessageSyncRunner this$0 = (MessageSyncRunner) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                String str = this$0.getChannelUrl();
                try {
                    // An ApiException thrown anywhere in this block is logged and swallowed, so
                    // this branch returns Unit even when the channel cannot be fetched.
                    BaseChannel channel = ChannelManager.getChannel(this$0.getChannelManager(), this$0.channelType, true, str, true, false, false);
                    SyncCallback tokens = new SyncCallback(this$0, channel);
                    // One SyncCallback instance is shared by the sync and by the listener passed
                    // to start. The sink is built with all four flags true, and replies use
                    // ReplyType.ALL.
                    new MessageChangeLogsSync(this$0.context, this$0.getChannelManager(), channel, new SyncParams(new ChangeLogSink(true, true, true, true), ReplyType.ALL), tokens).start(new ChangelogSyncListener(tokens));
                    Logger2.debug("MessageChangeLogsSync done: ".concat(str));
                } catch (ApiException e) {
                    Logger2.debug("MessageChangeLogsSync interrupted: " + str + ", e: " + e);
                    ChannelType.Companion companion = ChannelType.Companion;
                }
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                // The stored object is cast to S1_2.a_2 only on this path.
                result = ((S1_2.a_2) obj).a();
                break;
        }
        return result;
    }
}
