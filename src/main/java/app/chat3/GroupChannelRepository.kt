/*
 * Adapts one GroupChannel's callback-based operations into suspend calls and flows for
 * GroupChannelSource. Each suspend method wraps one callback call in suspendCoroutine and resumes
 * with the callback's Result, so failures are thrown to the caller and only updateUserMessage
 * returns a value. Send and resend methods hand back Flows from extension functions on the
 * channel. The only state is the two timestamps that throttle markAsRead and markAsDelivered, and
 * each mark clears the other's timestamp.
 */
package app.chat3

import app.channel.extensions.ChannelCallbacks
import app.channel.extensions.DeleteCallback
import app.channel.extensions.ResultCallback
import app.channel.extensions.addReaction
import app.channel.extensions.deleteMessage
import app.channel.extensions.deleteReaction
import app.channel.extensions.invite
import app.channel.extensions.leave
import app.channel.extensions.setPushTriggerOption
import app.channel.extensions.updateChannel
import app.channel.extensions.updateUserMessage
import app.channel.group.GroupChannel
import app.command.DeliveredCommand
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import app.message.AbstractMessageItem
import app.message.FileMessage
import chat.query.params.GroupChannelUpdateParams as ChannelUpdateInfo
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import net.ixleza.resendMessageFlow
import net.ixleza.sendFileMessageFlow
import net.ixleza.sendUserMessageFlow
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow

internal class GroupChannelRepository(val groupChannel: GroupChannel) : GroupChannelSource {

    /**
     * Suspends until the Completion callback fires; resumeWith receives the callback's Result, so
     * a failure is thrown from here.
     */
    override suspend fun inviteUsers(userIds: List<String>) {
        suspendCoroutine<Unit> { continuation ->
            groupChannel.invite(userIds, ChannelCallbacks.Completion { continuation.resumeWith(it) })
        }
    }

    /** When a read and a delivery mark were last sent (the throttles' clocks), 0 when the other mark reset it. */
    private var readSentAt = 0L
    private var deliveredSentAt = 0L

    /**
     * Skips sending when less than 1000 ms have passed since the time stored in readSentAt.
     */
    override fun markAsRead() {
        val gc = groupChannel;
        val t = System.currentTimeMillis() - readSentAt;
        // throttled: at most one command per second
        if (t >= 1000) {
            // Clearing the other clock lets the next markAsDelivered go out at once: with a read
            // sent at 5000 ms, a delivery at 5200 ms is also sent, since 5200 − 0 ≥ 1000.
            deliveredSentAt = 0;
            readSentAt = System.currentTimeMillis();
            gc.markAsRead()
        }
    }

    /**
     * Same one-per-second throttle as markAsRead, but kept on deliveredSentAt, and it sends a
     * DeliveredCommand through the context's request queue.
     */
    override fun markAsDelivered() {
        val gc = groupChannel;
        val t = System.currentTimeMillis() - deliveredSentAt;
        // throttled: at most one command per second
        if (t >= 1000) {
            // Resets the read clock so that a markAsRead right after this is not held back.
            readSentAt = 0;
            deliveredSentAt = System.currentTimeMillis();
            // The command carries the same timestamp just stored in deliveredSentAt.
            gc.context.requestQueue.sendCommand(true, DeliveredCommand(gc.url, deliveredSentAt), null)
        }
    }

    /**
     * Passes params.copy() rather than the caller's params; whatever value the callback yields is
     * returned untyped as Any?.
     */
    override suspend fun updateUserMessage(
        messageId: Long,
        params: UserMessageUpdateParams,
    ): Any? = suspendCoroutine<Any?> { continuation ->
        groupChannel.updateUserMessage(
            messageId,
            params.copy(),
            ResultCallback<Any?> { continuation.resumeWith(it) }
        )
    }

    override suspend fun deleteReaction(
        message: BaseMessage,
        key: String,
    ) {
        // The reaction result is discarded; the caller sees only completion or the thrown failure.
        suspendCoroutine<Any?> { continuation ->
            groupChannel.deleteReaction(message, key, ResultCallback<Any?> { continuation.resumeWith(it) });
        }
    }

    override suspend fun deleteMessage(
        messageId: Long
    ) {
        suspendCoroutine<Unit> { continuation ->
            groupChannel.deleteMessage(messageId, DeleteCallback { continuation.resumeWith(it) })
        }
    }

    override suspend fun addReaction(
        message: BaseMessage,
        key: String
    ) {
        suspendCoroutine<Any?> { continuation ->
            groupChannel.addReaction(message, key, ResultCallback<Any?> { continuation.resumeWith(it) });
        }
    }


    override suspend fun setPushTriggerOption(pushTriggerOption: GroupChannel.PushTriggerOption) {
        suspendCoroutine<Unit> { continuation ->
            groupChannel.setPushTriggerOption(pushTriggerOption, ChannelCallbacks.Completion { continuation.resumeWith(it) });
        }
    }

    override suspend fun leave() {
        suspendCoroutine<Unit> { continuation ->
            groupChannel.leave(false, ChannelCallbacks.Completion { continuation.resumeWith(it) });
        }
    }

    /**
     * Returns the extension's Flow directly; this method does no sending of its own.
     */
    override fun sendUserMessage(message: String): Flow<*> =
        groupChannel.sendUserMessageFlow(message)

    /**
     * Sends a file message from [File]
     */
    override fun sendFileMessage(
        file: File,
    ): Flow<*> = groupChannel.sendFileMessageFlow(FileMessageCreateParams(file))

    /**
     * Both casts are unchecked at compile time: a FileMessage that is not an AbstractMessageItem,
     * or whose message is not a chat.message.FileMessage, throws ClassCastException.
     */
    override fun resendFileMessage(
        fileMessage: FileMessage,
    ): Flow<*> = groupChannel.resendMessageFlow((fileMessage as AbstractMessageItem).message as chat.message.FileMessage)

    override fun resendMessage(
        info: ChannelChangeInfo,
    ): Flow<*> = groupChannel.resendMessageFlow(info)


    override suspend fun updateChannel(
        params: ChannelUpdateInfo,
    ) {
        // The Update callback's value is dropped; only success or failure reaches the caller.
        suspendCoroutine<Any?> { continuation ->
            groupChannel.updateChannel(params, ChannelCallbacks.Update { continuation.resumeWith(it) });
        }
    }

}
