/*
 * Supplies the current user id, read from the sender's context on each get() call.
 */
package app.chat.send;

import naming.NameSupplier;

public final class ChannelUrlProvider implements NameSupplier {
    public final /* synthetic */ MessageSender this$0;

    public ChannelUrlProvider(MessageSender messageSender) {
        this.this$0 = messageSender;
    }

    @Override // naming.NameSupplier
    public final String get() {
        MessageSender this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getContext().getCurrentUserId();
    }
}
