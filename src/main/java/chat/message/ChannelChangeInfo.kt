package chat.message

import app.async.CsvUtils.toJsonArray
import app.async.Defaults
import app.async.JsonUtils
import app.channel.group.BaseChannel
import app.data.ChannelManager
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Sender
import sdk.connection.SendbirdContext

/**
 * A user message: text a member sent to a channel (MESG), with the users or channel it mentions.
 * It keeps the SDK context and channel manager it was built with, which copies of it are built
 * with again.
 */
open class ChannelChangeInfo : BaseMessage {
    val context: SendbirdContext

    val channelManager: ChannelManager

    val mentionType: MentionType

    val mentionedUserIds: List<String>

    val mentionedMessageTemplate: String

    /** Parses a message from the server's JSON. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) : super(obj) {
        this.context = context
        this.channelManager = channelManager
        mentionType = MentionType.fromValue(JsonUtils.getString(obj, "mention_type"))
        mentionedUserIds = JsonUtils.getStringListOrEmpty(obj, "mentioned_user_ids")
        mentionedMessageTemplate = JsonUtils.getStringOrDefault(obj, "mentioned_message_template", "")
    }

    /** A message this client is sending to [channel], from [sender], in [status] until the server answers. */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        status: SendingStatus,
    ) : super(channel.url, requestId, createdAt, status) {
        this.context = context
        this.channelManager = channelManager
        this.sender = sender
        mentionType = MentionType.fromValue(null)
        mentionedUserIds = emptyList()
        mentionedMessageTemplate = ""
    }

    /** A pending user message built from the params it is sent with, by the logged-in user. */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: UserMessageCreateParams,
    ) : super(channel.url, Defaults.requestCounter.incrementAndGet().toString(), System.currentTimeMillis(), SendingStatus.PENDING) {
        this.context = context
        this.channelManager = channelManager
        sender = Sender.b_2.a(context.currentUser, channel.operatorFilter)
        message = params.message
        mentionType = params.mentionType
        mentionedUserIds = params.mentionedUserIds.orEmpty()
        mentionedMessageTemplate = params.mentionedMessageTemplate.orEmpty()
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", "MESG")
        addProperty("mention_type", mentionType.value)
        add("mentioned_user_ids", mentionedUserIds.toJsonArray())
        addProperty("mentioned_message_template", mentionedMessageTemplate)
    }
}
