/*
 * Turns a message that failed to send into a failed or canceled copy, updates the channel cache or
 * the auto-resend queue, and reports the failure to a callback. call() first builds a copy by
 * message type (ChannelChangeInfo through BaseMessage.clone, FileMessage and MessageFilter by
 * rebuilding from JSON plus extras). It then stamps a sending status and error code on the copy.
 * Next it branches on that status: it either queues the original message for resend, writes the
 * copy to the cache, or cancels it. Last, it passes the copy and the ApiException to whichever of
 * three listener types the callback object matches.
 */
package app.chat.send;

import app.channel.group.BaseChannel;
import app.channel.group.ChannelType;
import exception.ApiException;
import chat.listener.ReadReceiptCallback;
import chat.listener.ParticipantCallback;
import chat.listener.EventCallback;
import chat.message.BaseMessage;
import chat.message.ChannelChangeInfo;
import chat.message.FileMessage;
import chat.message.MessageFilter;
import chat.message.SendingStatus;
import chat.message.ChannelChangeInfo;
import app.logging2.LogCategory;
import app.logging2.Logger2;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds everything one failed send needs, so the failure handling can run later as a Callable that
 * always returns Unit.
 */
public final class MessageSendTask implements Callable {

    public final ApiException apiError;
    /**
     * Typed as Object and narrowed only at the end of call(). If it matches none of the three
     * listener interfaces, no one is notified.
     */
    public final Object callback;
    public final BaseChannel channel;
    public final MessageSender handler;
    public final BaseMessage pendingMessage;

    public MessageSendTask(BaseMessage baseMessage, ApiException apiException, MessageSender messageItemWrapper, BaseChannel baseChannel, Object obj) {
        this.pendingMessage = baseMessage;
        this.apiError = apiException;
        this.handler = messageItemWrapper;
        this.channel = baseChannel;
        this.callback = obj;
    }


    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each captured value is checked for null before use, so a null message, exception, sender
        // or channel fails at once instead of partway through the cache updates.
        final BaseMessage pendingMessage = this.pendingMessage;
        Intrinsics.checkNotNullParameter(pendingMessage, "$pendingMessage");
        final ApiException apiException = this.apiError;
        Intrinsics.checkNotNullParameter(apiException, "$e");
        final MessageSender messageItemWrapper = this.handler;
        Intrinsics.checkNotNullParameter(messageItemWrapper, "this$0");
        final BaseChannel baseChannel = this.channel;
        Intrinsics.checkNotNullParameter(baseChannel, "$channel");
        BaseMessage baseMessage = null;

        if (pendingMessage instanceof ChannelChangeInfo) {
            // The clone result is kept only if it is still a ChannelChangeInfo. A null or
            // different clone leaves baseMessage null, and the method then returns early.
            BaseMessage copyMessage = BaseMessage.clone(pendingMessage);
            if (copyMessage != null) {
                baseMessage = copyMessage instanceof ChannelChangeInfo ? (ChannelChangeInfo) copyMessage : null;
            }
        } else if (pendingMessage instanceof FileMessage) {
            FileMessage original = (FileMessage) pendingMessage;
            // Rebuilding from toJson() gives a separate object, so setting the status and error
            // code on the copy leaves pendingMessage untouched. The extras map is copied by hand
            // after the rebuild.
            FileMessage copy = new FileMessage(original.getContext(), original.getChannelManager(), original.toJson());
            copy.messageExtras.putAll(original.messageExtras);
            baseMessage = copy;
        } else if (pendingMessage instanceof MessageFilter) {
            MessageFilter userMsg = (MessageFilter) pendingMessage;
            MessageFilter copy = new MessageFilter(userMsg.getContext(), userMsg.getChannelManager(), userMsg.toJson());
            copy.messageExtras.putAll(userMsg.messageExtras);
            baseMessage = copy;
        } else {
            // Any other message type produces no copy. The warning is logged and call() returns
            // Unit without touching the cache or the callback.
            Logger2.warn("Creating failed message for unsendable message from SDK: " + pendingMessage.getClass().getSimpleName());
        }

        BaseMessage failedMessage = null;
        if (baseMessage != null) {
            // Code 800240 on a ChannelChangeInfo copy marks it CANCELED. Every other combination,
            // including the same code on a FileMessage, marks it FAILED.
            boolean isOperatorFilteredMessageError = (baseMessage instanceof ChannelChangeInfo) && apiException.getCode() == 800240;
            baseMessage.setSendingStatus(isOperatorFilteredMessageError ? SendingStatus.CANCELED : SendingStatus.FAILED);
            baseMessage.errorCode = apiException.getCode();
            failedMessage = baseMessage;
        }

        if (failedMessage == null) {
            return Unit.INSTANCE;
        }

        // Branches on the ordinal of the status just set. Ordinal 2 takes the resend-or-cache
        // path, ordinal 4 takes the cancel path, and any other ordinal does nothing here.
        switch (failedMessage.getSendingStatus().ordinal()) {
            case 2:
                Logger2.debug("autoResendEnabled: " + messageItemWrapper.getContext().getOptions().getCacheConfig().getEnableAutoResend() + ", channelType: " + failedMessage.channelType + ", autoResendable: " + failedMessage.isResendable() + ", hasParams: " + (failedMessage.getCreateParams() != null));
                // Auto-resend needs all three conditions: the cache option is enabled, the channel
                // type is GROUP, and the copy is resendable. If any one fails, control goes to the
                // else branch, which only updates the cache.
                if (messageItemWrapper.getContext().getOptions().getCacheConfig().getEnableAutoResend() && failedMessage.channelType == ChannelType.GROUP && failedMessage.isResendable()) {
                    if (!failedMessage.autoResendRegistered) {
                        ManageBookingNetworkDataSource autoResender = messageItemWrapper.getAutoResender();
                        Unit registered = null;
                        if (autoResender != null) {
                            // Registration works on the original pendingMessage, not the failed
                            // copy, and only while the original is still PENDING. When a resender
                            // exists but the original is not PENDING, nothing is queued, yet
                            // registered is still set to Unit.
                            if (pendingMessage.getSendingStatus() == SendingStatus.PENDING) {
                                LinkedBlockingQueue queue = autoResender.getQueue();
                                // A message whose request id is already queued is not registered again
                                boolean alreadyQueued = false;
                                // Matching is by request id. For example, if the queue holds ids a
                                // and b and the pending id is b, the loop stops at b and the
                                // message is not added a second time.
                                if (!queue.isEmpty()) {
                                    Iterator it = queue.iterator();
                                    while (it.hasNext()) {
                                        if (Intrinsics.areEqual(((BaseMessage) it.next()).getRequestId(), pendingMessage.getRequestId())) {
                                            alreadyQueued = true;
                                            break;
                                        }
                                    }
                                }
                                if (!alreadyQueued) {
                                    // The flag is set and the message is written to the cache as
                                    // PENDING before it enters the queue. That way, a queue run
                                    // started right below sees a cached, registered message.
                                    pendingMessage.autoResendRegistered = true;
                                    pendingMessage.setSendingStatus(SendingStatus.PENDING);
                                    autoResender.getChannelManager().getChannelCache().upsertMessages(Collections.singletonList(pendingMessage), baseChannel);
                                    Logger2.log(LogCategory.AUTO_RESENDER, "register new message");
                                    queue.add(pendingMessage);
                                    Boolean bool = autoResender.getOnline().get();
                                    Intrinsics.checkNotNullExpressionValue(bool, "online.get()");
                                    // The queue is processed at once only while the resender
                                    // reports it is online. Otherwise the message waits in the
                                    // queue.
                                    if (bool.booleanValue()) {
                                        autoResender.processQueue();
                                    }
                                }
                            }
                            registered = Unit.INSTANCE;
                        }
                        Logger2.debug("autoResendRegistered: " + registered);
                    }
                    break;
                } else {
                    // Without auto-resend, the flag is cleared, and only GROUP-channel failures
                    // are written to the cache as failed messages.
                    failedMessage.autoResendRegistered = false;
                    if (failedMessage.channelType == ChannelType.GROUP) {
                        messageItemWrapper.getChannelManager().getChannelCache().upsertMessages(Collections.singletonList(failedMessage), baseChannel);
                    }
                    break;
                }
            default:
                break;
            case 4:
                // The canceled copy is removed through the cache first. Then a local handler built
                // from it is added to the channel manager.
                messageItemWrapper.getChannelManager().getChannelCache().cancelMessage(failedMessage);
                messageItemWrapper.getChannelManager().addLocalHandler(new PaymentMethodListState(failedMessage, 0));
                break;
        }
        // The ChannelChangeInfo branch excludes FileMessage and MessageFilter explicitly, so a
        // copy that is also one of those types is reported through its own listener type.
        if (failedMessage instanceof ChannelChangeInfo && !(failedMessage instanceof FileMessage) && !(failedMessage instanceof MessageFilter)) {
            ReadReceiptCallback channelChangeHandler = (ReadReceiptCallback) (callback instanceof ReadReceiptCallback ? callback : null);
            if (channelChangeHandler != null) {
                channelChangeHandler.onResult((ChannelChangeInfo) failedMessage, apiException);
            }
        } else if (failedMessage instanceof FileMessage) {
            ParticipantCallback fileMessageHandler = (ParticipantCallback) (callback instanceof ParticipantCallback ? callback : null);
            if (fileMessageHandler != null) {
                fileMessageHandler.onResult((FileMessage) failedMessage, apiException);
            }
        } else if (failedMessage instanceof MessageFilter) {
            EventCallback operatorMessageHandler = (EventCallback) (callback instanceof EventCallback ? callback : null);
            if (operatorMessageHandler != null) {
                operatorMessageHandler.onResult((MessageFilter) failedMessage, apiException);
            }
        } else {
            Logger2.warn("Failed from sending unsendable message from SDK: " + failedMessage.getClass().getSimpleName());
        }
        return Unit.INSTANCE;
    }
}
