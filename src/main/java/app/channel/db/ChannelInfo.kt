package app.channel.db

import app.async.JsonUtils
import app.channel.group.ChannelType
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import sdk.connection.SendbirdContext

/**
 * A channel's system event (SYEV on the socket, read by `ChannelStateCommand`): its [status], the
 * channel, when it happened, and its data: the members who joined or left, the user typing, the
 * channel's member counts and bot flags.
 */
class ChannelInfo(context: SendbirdContext, json: JsonObject) {
    val status: ChannelStatus? = ChannelStatus.from(JsonUtils.getString(json, "category"))
    val channelUrl: String = JsonUtils.getString(json, "channel_url", "")
    val channelType: ChannelType = ChannelType.fromValue(JsonUtils.getString(json, "channel_type", ChannelType.GROUP.value))

    /** When the event happened (its `ts`), under the name the member handlers stamp their changes with. */
    val memberCount: Long = JsonUtils.getLong(json, "ts", 0L)

    private val data: JsonObject? = JsonUtils.getJsonObject(json, "data")

    /** The event's data (the channel's `member_count` and `joined_member_count`, which the channel takes). */
    fun toJson(): JsonObject? = data

    /** The channel's bot flags after the event; null where the event leaves them as they are. */
    val hasBot: Boolean? = JsonUtils.getBoolean(data, "has_bot")
    val hasAiBot: Boolean? = JsonUtils.getBoolean(data, "has_ai_bot")

    /** When the current user was invited, where the event tells it. */
    val invitedAt: Lazy<Long?> = lazy { JsonUtils.getLong(data, "invited_at") }

    /** The members who joined or left. */
    val members: List<Member> = JsonUtils.getArray(data, "users").map { Member(context, it) }

    /** The member typing, or no longer typing. */
    val user: User? = JsonUtils.getJsonObject(data, "user")?.let { User(context, it) }
}
