/*
 * Implements the booking chat repository by handing each call to the SDK delegate, which holds the
 * application id, the connected user and the channel manager. Suspending calls run in the caller's
 * coroutine. registerChannelHandler instead launches on this class's own IO scope, so it returns
 * at once and reports counts later, possibly many times. getEmojis throws an ApiException while
 * the delegate has no channel manager.
 */
package chat.sendbird

import android.content.Context
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.chat.delegate.SendbirdDelegate
import chat.listener.GroupChannelEventListener
import chat.message.BaseMessage
import app.result.Outcome
import app.async.ApiResult
import chat.message.EmojiContainer
import app.emoji.EmojiManager
import com.belronex.core.data.model.booking.network.SendBirdChatPresetMessage
import com.belronex.core.data.model.booking.network.toDomainSendbirdPresetMessage
import com.google.gson.Gson
import domain.SendbirdPresetMessage
import emoji.EmojiCategoryConfig
import kotlinx.coroutines.withContext
import chat.ConnectionStatus
import error.AppError
import exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The booking's chat through the chat SDK that [sendbirdDelegate] sets up and connects. */
class SendbirdRepositoryImpl(
    private val context: Context?,
    private val sendbirdDelegate: SendbirdDelegate
) : SendbirdRepository {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later
     * registerChannelHandler calls can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun isSameApplication(applicationId: String): Boolean = sendbirdDelegate.applicationId == applicationId

    /**
     * This is a cold flow. The delegate's init runs only when the flow is collected, and runs
     * again on every collection. CONNECTED is emitted only if init returns without throwing;
     * otherwise the exception reaches the collector.
     */
    override fun loadChannel(applicationId: String): Flow<ConnectionStatus> = flow {
        sendbirdDelegate.init(applicationId)
        emit(ConnectionStatus.CONNECTED)
    }

    override fun isCurrentUser(userId: String): Boolean = sendbirdDelegate.currentUserId == userId

    override suspend fun connect(userId: String, accessToken: String): Outcome = try {
        sendbirdDelegate.connect(userId, accessToken)
        Outcome.Empty
    } catch (e: Exception) {
        // An ApiException's numeric code becomes the error's string code, while any other
        // exception leaves the code null.
        Outcome.Error(AppError(message = e.message, code = (e as? ApiException)?.code?.toString()))
    }

    override fun registerChannelHandler(channelUrl: String, onUnreadMessageCount: (Int) -> Unit) {
        scope.launch {
            // A failed or null channel read ends the job quietly: no handler is subscribed and the
            // callback is never called.
            val channel = runCatching { sendbirdDelegate.getChannel(channelUrl) }.getOrNull() ?: return@launch
            // The channel's changes as they come (a member's new message) tell the count again.
            sendbirdDelegate.channelManager?.channelHandlers?.subscribe(object : GroupChannelEventListener() {
                override fun onMessageSent(channel: BaseChannel, message: BaseMessage) {}

                override fun onChannelChanged(channel: BaseChannel) {
                    // The handler hears changes on every channel, so the URL check keeps other
                    // channels' counts out. A channel that is not a GroupChannel is ignored.
                    if (channel.url == channelUrl && channel is GroupChannel) onUnreadMessageCount(channel.unreadMessageCount)
                }
            })
            // Told once the handler hears, so that a message coming meanwhile (counted on the cached channel) is not missed.
            onUnreadMessageCount(channel.unreadMessageCount)
        }
    }

    override suspend fun getPresetMessages(channelUrl: String): List<SendbirdPresetMessage> {
        // Blank or empty channel data means there are no presets, so it returns an empty list
        // without parsing. Otherwise the data must be a JSON array of preset objects, and
        // malformed JSON throws from Gson.
        val data = sendbirdDelegate.getChannel(channelUrl).data.takeIf { it.isNotBlank() } ?: return emptyList()
        return Gson().fromJson(data, Array<SendBirdChatPresetMessage>::class.java).map { it.toDomainSendbirdPresetMessage() }
    }

    override suspend fun getEmojis(): Map<String, String> = withContext(Dispatchers.IO) {
        val context = sendbirdDelegate.channelManager?.context ?: throw ApiException("Not connected.", 800101)
        // A Failure rethrows its exception to the caller. On success the map keys are emoji keys,
        // and a key repeated in two categories keeps the url from the later one. For example,
        // "smile" listed in categories A then B maps to B's url.
        when (val response = context.requestQueue.sendRequest(EmojiCategoryConfig(), null).get()) {
            // Kept for the message menu's emoji picker too (`EmojiManager`, which the pickers read).
            is ApiResult.Success -> EmojiContainer(response.value).also { EmojiManager.upsertEmojiContainer(it, false) }
                .emojis.associate { it.key to it.value }
            is ApiResult.Failure -> throw response.exception
        }
    }
}
