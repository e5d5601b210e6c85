/*
 * Callable that upserts one pending message into the channel cache of the sender's channel manager
 * for the given channel. The constructor only stores the sender, channel and message; the write
 * happens when call() runs, and call() returns what the upsert returns.
 */
package app.chat.send;

import app.channel.group.BaseChannel;
import chat.message.BaseMessage;
import java.util.Collections;

import java.util.concurrent.Callable;

public final class PendingMessageTask implements Callable {
    public final /* synthetic */ BaseChannel channel;
    public final /* synthetic */ BaseMessage pendingMessage;
    public final /* synthetic */ MessageSender this$0;

    public PendingMessageTask(MessageSender messageSender, BaseChannel baseChannel, BaseMessage baseMessage) {
        this.this$0 = messageSender;
        this.channel = baseChannel;
        this.pendingMessage = baseMessage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessageSender this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseChannel channel = this.channel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$channel");
        BaseMessage pendingMessage = this.pendingMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingMessage, "$pendingMessage");
        // The message is wrapped in a one-element list because the upsert takes a list of
        // messages.
        return this$0.getChannelManager().getChannelCache().upsertMessages(Collections.singletonList(pendingMessage), channel);
    }
}
