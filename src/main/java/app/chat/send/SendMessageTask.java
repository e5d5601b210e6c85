/*
 * Completes a successful send by logging the outcome, optionally writing the message into the
 * channel cache, and then calling the typed callback that matches the message's runtime type. The
 * callback is stored untyped and checked with instanceof. A callback of the wrong interface is
 * skipped silently and the task returns null. A dispatched callback, or a message of an
 * unrecognized type, yields Unit.
 */
package app.chat.send;

import app.channel.group.BaseChannel;
import chat.listener.ReadReceiptCallback;
import chat.listener.ParticipantCallback;
import chat.listener.EventCallback;
import kotlin.Unit;
import java.util.Collections;
import app.logging2.Logger2;
import chat.message.BaseMessage;
import chat.message.ChannelChangeInfo;
import chat.message.FileMessage;
import chat.message.MessageFilter;

import java.util.concurrent.Callable;

public final class SendMessageTask implements Callable {
    public final BaseMessage message;
    public final boolean fromFallbackApi;
    public final MessageSender sender;
    public final BaseChannel channel;
    public final Object callback;

    public SendMessageTask(MessageSender messageSender, BaseMessage baseMessage, Object obj, BaseChannel baseChannel, boolean z) {
        this.message = baseMessage;
        this.fromFallbackApi = z;
        this.sender = messageSender;
        this.channel = baseChannel;
        this.callback = obj;
    }

    @Override
    public final Object call() {
        Object result;
        BaseMessage message = this.message;
        MessageSender messageSender = this.sender;
        BaseChannel channel = this.channel;
        String t = message.getMessage();
        String valueOf = String.valueOf(message.getSendingStatus());
        boolean z = this.fromFallbackApi;
        StringBuilder sb = new StringBuilder("onSendMessageSucceeded message: ");
        sb.append(t);
        sb.append(", status: ");
        sb.append(valueOf);
        sb.append(", fromFallbackApi: ");
        sb.append(z);
        Logger2.info(sb.toString());
        // Only sends confirmed through the fallback API are upserted into the channel cache, as a
        // one-element list.
        if (z) {
            messageSender.getChannelManager().getChannelCache().upsertMessages(Collections.singletonList(message), channel);
        }
        // The FileMessage and MessageFilter exclusions send a message that is also one of those
        // types to its own branch below instead of this one.
        boolean z2 = message instanceof ChannelChangeInfo && !(message instanceof FileMessage) && !(message instanceof MessageFilter);
        Object obj = this.callback;
        if (z2) {
            // Every branch passes null as the second argument to its callback.
            Object obj2 = obj instanceof ReadReceiptCallback ? obj : null;
            if (obj2 != null) {
                ((ReadReceiptCallback) obj2).onResult((ChannelChangeInfo) message, null);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } else if (message instanceof FileMessage) {
            Object obj3 = obj instanceof ParticipantCallback ? obj : null;
            if (obj3 != null) {
                ((ParticipantCallback) obj3).onResult((FileMessage) message, null);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } else if (message instanceof MessageFilter) {
            Object obj4 = obj instanceof EventCallback ? obj : null;
            if (obj4 != null) {
                ((EventCallback) obj4).onResult((MessageFilter) message, null);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } else {
            // A message of none of the three types is only logged; no callback runs and Unit is
            // still returned.
            Logger2.warn("Sending unsendable message from SDK: ".concat(message.getClass().getSimpleName()));
            result = Unit.INSTANCE;
        }
        return result;
    }
}
