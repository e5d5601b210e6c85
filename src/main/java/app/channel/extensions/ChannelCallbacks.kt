package app.channel.extensions

import app.channel.group.ChannelTriggerCallback
import app.channel.group.GroupChannel
import app.channel.group.ResponseRethrowCallback
import app.channel.group.ResponseSinkCallback
import chat.message.ErrorCallbackFunction
import net.ixleza.ErrorCallbackAdapter
import net.zalvilix.ResponseCallback
import api.ApiPath
import api.ChannelLeaveApiRequest
import app.async.JsonBodyBuilder
import chat.message.BaseMessage
import chat.query.params.GroupChannelUpdateParams
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageUpdateParams
import eltaria.InviteUsersRequest
import eltaria.LeaveChannelRequest
import encoding.QueryEncoder
import exception.ApiException
import chat.listener.ChannelCallback
import chat.listener.ReactionCallback
import chat.message.ReactionEvent
import multipart.MessageDispatcher
import okhttp3.RequestBody

/** The group channel's requests' callbacks that hand their outcome on as a [Result]. */
object ChannelCallbacks {
    /** A request with no value: success, or its failure. */
    fun interface Completion {
        fun onResult(result: Result<Unit>)
    }

    /** A channel update: the channel as the server answered it, or the failure. */
    fun interface Update {
        fun onResult(result: Result<GroupChannel>)
    }
}

/** A message's deletion: success, or its failure. */
typealias DeleteCallback = ChannelCallbacks.Completion

/** A request's value, or its failure. */
fun interface ResultCallback<T> {
    fun onResult(result: Result<T>)
}

private fun <T> result(value: T, e: ApiException?): Result<T> = if (e == null) Result.success(value) else Result.failure(e)

/** Invites [userIds] into the channel; the channel manager takes the channel, with the members, the server answers (`ResponseRethrowCallback`). */
fun GroupChannel.invite(userIds: List<String>, callback: ChannelCallbacks.Completion) =
    context.requestQueue.sendRequestAsync(InviteUsersRequest(url, userIds), null, ResponseRethrowCallback(this, completion(callback)).ofJson())

/** A response callback of the SDK's (of the raw type) as the request queue takes it. */
@Suppress("UNCHECKED_CAST")
private fun ResponseCallback<*>.ofJson() = this as ResponseCallback<JsonObject>

/** [callback] as the SDK's response callbacks tell a request's end: null, or the error. */
private fun completion(callback: ChannelCallbacks.Completion) = ErrorCallbackAdapter(ErrorCallbackFunction { e -> callback.onResult(result(Unit, e)) })

/** The connected user leaves the channel (giving up its operator status when [shouldRemoveOperator]). */
fun GroupChannel.leave(shouldRemoveOperator: Boolean, callback: ChannelCallbacks.Completion) =
    context.requestQueue.sendRequestAsync(LeaveChannelRequest(url, shouldRemoveOperator, context.currentUserId), null,
        ResponseSinkCallback(completion(callback)).ofJson())

/** Sets which messages of the channel notify the connected user; the channel keeps the option once the server took it (`ChannelTriggerCallback`). */
fun GroupChannel.setPushTriggerOption(option: GroupChannel.PushTriggerOption, callback: ChannelCallbacks.Completion) =
    context.requestQueue.sendRequestAsync(PushPreferenceRequest(context.currentUserId, url, option), null,
        ChannelTriggerCallback(this, option, completion(callback)).ofJson())

/** Renames the channel or changes its cover (a file, or an image address); the channel manager takes the channel the server answers (`ResponseRethrowCallback`). */
fun GroupChannel.updateChannel(params: GroupChannelUpdateParams, callback: ChannelCallbacks.Update) =
    context.requestQueue.sendRequestAsync(UpdateChannelRequest(url, params), null,
        ResponseRethrowCallback(this, ErrorCallbackAdapter(ErrorCallbackFunction { e -> callback.onResult(result(this, e)) })).ofJson())

fun GroupChannel.deleteMessage(messageId: Long, callback: DeleteCallback) =
    messageManager.deleteMessage(this, messageId, object : ChannelCallback {
        override fun onResult(e: ApiException?) = callback.onResult(result(Unit, e))
    })

fun GroupChannel.updateUserMessage(messageId: Long, params: UserMessageUpdateParams, callback: ResultCallback<Any?>) =
    messageManager.updateUserMessage(this, messageId, params) { message, e -> callback.onResult(result(message, e)) }

fun GroupChannel.addReaction(message: BaseMessage, key: String, callback: ResultCallback<Any?>) =
    messageManager.addReaction(this, message, key, reactionCallback(callback))

fun GroupChannel.deleteReaction(message: BaseMessage, key: String, callback: ResultCallback<Any?>) =
    messageManager.deleteRequestMessage(this, message, key, reactionCallback(callback))

private fun reactionCallback(callback: ResultCallback<Any?>) = object : ReactionCallback {
    override fun onResult(event: ReactionEvent?, e: ApiException?) = callback.onResult(result(event, e))
}

/** PUT of a user's push preference for one channel. */
private class PushPreferenceRequest(
    private val userId: String,
    channelUrl: String,
    private val option: GroupChannel.PushTriggerOption,
) : ChannelLeaveApiRequest {
    private val url = "/v3/users/${QueryEncoder.encode(userId)}/push_preference/${QueryEncoder.encode(channelUrl)}"

    override fun endpoint(): String = url

    override fun ownerId(): String = userId

    override fun body(): RequestBody = JsonBodyBuilder.build(JsonObject().apply { addProperty("push_trigger_option", option.value) })
}

/** PUT of a channel's name and cover: a cover file goes as a multipart upload, an image address as a field. */
private class UpdateChannelRequest(channelUrl: String, private val params: GroupChannelUpdateParams) : ChannelLeaveApiRequest {
    private val url = String.format(ApiPath.GROUPCHANNELS_CHANNELURL.publicUrl(), QueryEncoder.encode(channelUrl))

    override fun endpoint(): String = url

    override fun isMultipart(): Boolean = params.coverImage?.second() != null

    override fun body(): RequestBody {
        val fields = listOfNotNull(params.name?.let { "name" to it }, params.coverImage?.first()?.let { "cover_url" to it }).toMap()
        val cover = params.coverImage?.second()
        return if (cover != null) {
            MessageDispatcher.sendFile(cover, fields, "cover_file", null, "", null)
        } else {
            JsonBodyBuilder.build(JsonObject().apply { fields.forEach { (key, value) -> addProperty(key, value) } })
        }
    }
}
