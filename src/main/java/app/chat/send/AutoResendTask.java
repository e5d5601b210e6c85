/*
 * Resends the message at the head of the owner's resend queue, but only when the queue is
 * non-empty and the owner's enabled flag is true. The send goes through the channel's message
 * service, and the task blocks until a service callback fills a shared holder with a
 * message/exception pair. That pair is classified as succeeded, recoverable or failed. Succeeded
 * and failed messages are removed from the queue and the next resend is started, and failures with
 * certain codes also trigger channel-wide cleanup. A recoverable message stays at the head of the
 * queue.
 */
package app.chat.send;

import app.data.ChannelManager;
import app.channel.group.BaseChannel;
import app.channel.group.PairLatchCallback;
import app.channel.group.GroupChannel;
import app.channel.group.PairLatchCallbackTwo;
import app.channel.group.PairResultCallback;
import app.chat.send.ManageBookingNetworkDataSource.ResendResult;
import app.util2.SafeErrorCodes;
import exception.ApiException;
import app.logging2.LogCategory;
import app.logging2.Logger2;
import chat.message.BaseMessage;
import chat.message.ChannelChangeInfo;
import chat.message.FileMessage;
import chat.message.MessageFilter;
import chat.message.SendingStatus;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AutoResendTask implements Callable {
    /**
     * Owner whose queue, enabled flag, channel manager and resendNext this task reads and drives.
     */
    public final /* synthetic */ ManageBookingNetworkDataSource this$0;

    public AutoResendTask(ManageBookingNetworkDataSource manageBookingNetworkDataSource) {
        this.this$0 = manageBookingNetworkDataSource;
    }

    /**
     * Returns Unit on normal completion, so the outcome shows only in the queue changes and the
     * resendNext call. InterruptedException from the latch wait propagates and leaves the queue
     * untouched.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException {
        ResendResult succeeded;
        ManageBookingNetworkDataSource this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        LinkedBlockingQueue<BaseMessage> linkedBlockingQueue = this$0.getQueue();
        // The head is peeked, not polled, so the message stays queued while the resend runs and is
        // removed only once its outcome is known.
        BaseMessage messagePeek = linkedBlockingQueue.peek();
        if (messagePeek != null && this$0.isEnabled().get().booleanValue()) {
            // A labeled block lets a channel lookup failure jump straight to the logging and queue
            // handling below with a Failed result, skipping the send.
            resend:
            {
                BaseChannel channel;
                try {
                    // An ApiException from the lookup becomes a Failed result for this message,
                    // which is then treated like any other failure, including the known-code
                    // cleanup.
                    channel = ChannelManager.getChannel(this$0.getChannelManager(), messagePeek.channelType, true, messagePeek.getChannelUrl(), true, false, false);
                } catch (ApiException e) {
                    Logger2.info("Channel is not available when auto-resending (" + e + ")");
                    succeeded = new ResendResult.Failed(messagePeek, e);
                    break resend;
                }
                channel.getClass();
                // One-count latch plus holder: each callback stores a (message, exception) Pair in
                // the holder and counts down, so the await below returns only after the holder is
                // set.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ObjectRef objectHolder = new ObjectRef();
                // A ChannelChangeInfo that is also a FileMessage or MessageFilter is not sent as a
                // user message; those subtypes go to their own branches below.
                ChannelChangeInfo channelChangeInfo = messagePeek instanceof ChannelChangeInfo && !(messagePeek instanceof FileMessage) && !(messagePeek instanceof MessageFilter) ? (ChannelChangeInfo) messagePeek : null;
                GroupMessageService groupMessageService = channel.getMessageManager();
                // the result is already set when the channel cannot take multiple files
                boolean awaitResult = true;
                if (channelChangeInfo != null) {
                    groupMessageService.retryUserMessage(channel, channelChangeInfo, new PairResultCallback(objectHolder, countDownLatch));
                } else if (messagePeek instanceof FileMessage) {
                    groupMessageService.updateFileMessage(channel, (FileMessage) messagePeek, new PairLatchCallback(objectHolder, countDownLatch));
                } else if (messagePeek instanceof MessageFilter) {
                    GroupChannel groupChannel = channel instanceof GroupChannel ? (GroupChannel) channel : null;
                    if (groupChannel == null) {
                        objectHolder.element = new Pair(null, new ApiException("MultipleFilesMessage can only be sent in GroupChannel", 800111, null));
                        countDownLatch.countDown();
                        awaitResult = false;
                    } else {
                        groupMessageService.deleteMessagesInChannel(groupChannel, (MessageFilter) messagePeek, new PairLatchCallbackTwo(objectHolder, countDownLatch));
                    }
                }
                // The await is skipped only on the non-group path, where the holder was filled
                // synchronously above.
                if (awaitResult) {
                    countDownLatch.await();
                }
                Object obj2 = objectHolder.element;
                // Throws if no pair was stored in the holder before the latch was released.
                kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
                Pair pair = (Pair) obj2;
                BaseMessage baseMessage2 = (BaseMessage) pair.getFirst();
                ApiException apiException2 = (ApiException) pair.getSecond();
                LogCategory logCategory = LogCategory.AUTO_RESENDER;
                StringBuilder sb = new StringBuilder("resend result status:");
                String sendingStatus = null;
                // The log shows the returned message's sending status, or "null" when no message
                // came back.
                if (baseMessage2 != null) {
                    SendingStatus sendingStatus2 = baseMessage2.getSendingStatus();
                    if (sendingStatus2 != null) {
                        sendingStatus = sendingStatus2.toString();
                    }
                }
                sb.append(sendingStatus);
                sb.append(", e:");
                sb.append(apiException2);
                String string = sb.toString();
                Logger2.log(logCategory, string);
                // No exception gives Succeeded. An exception with a returned message gives
                // Recoverable if the message reports itself resendable, else Failed. No message
                // gives Failed, and then the exception must be present. Example: a message comes
                // back with an exception and isResendable() is false, so the result is Failed, the
                // message is polled and resendNext runs.
                if (baseMessage2 != null) {
                    if (apiException2 == null) {
                        succeeded = new ResendResult.Succeeded(baseMessage2);
                    } else {
                        succeeded = baseMessage2.isResendable() ? new ResendResult.Recoverable(baseMessage2, apiException2) : new ResendResult.Failed(baseMessage2, apiException2);
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(apiException2);
                    succeeded = new ResendResult.Failed(null, apiException2);
                }
            }
            LogCategory logCategory2 = LogCategory.AUTO_RESENDER;
            String str = "auto resend result : " + succeeded;
            Logger2.log(logCategory2, str);
            if (succeeded instanceof ResendResult.Succeeded) {
                // The peeked head is removed before resendNext, so the queue head has moved on for
                // the next attempt.
                linkedBlockingQueue.poll();
                this$0.resendNext();
            } else if (succeeded instanceof ResendResult.Failed) {
                linkedBlockingQueue.poll();
                // The code comes from the Failed result's exception, which also covers the channel
                // lookup failure above.
                int i2 = ((ResendResult.Failed) succeeded).getException().getCode();
                if (SafeErrorCodes.INSTANCE.getKnownErrorCodes().contains(Integer.valueOf(i2))) {
                    // For the codes of a channel the user can no longer reach, the channel leaves the
                    // cache and every other queued message of that channel is dropped as well.
                    this$0.getChannelManager().getChannelCache().clearChannel(messagePeek.getChannelUrl(), false);
                    // Each queued message is matched by equals on its channel url; the failed
                    // message itself was already polled.
                    linkedBlockingQueue.removeIf(queued -> queued.getChannelUrl().equals(messagePeek.getChannelUrl()));
                }
                this$0.resendNext();
            } else {
                // A Recoverable result neither polls nor calls resendNext, so the message remains
                // at the head of the queue.
                boolean z = succeeded instanceof ResendResult.Recoverable;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
