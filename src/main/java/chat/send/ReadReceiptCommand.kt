/*
 * Parses a READ receive command into an optional ReadStatus and an "is_excluded" flag defaulting
 * to false, both computed once at construction.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import app.channel.group.ChannelType
import app.channel.group.ReadStatus
import com.sendbird.android.user.User
import sdk.connection.SendbirdContext as SdkContext
import socket.command.ReceiveCommand

/**
 * Contains: ReadStatus or null
 */
class ReadReceiptCommand(context: SdkContext, payload: String)
    : ReceiveCommand(CommandType.READ, payload, false) {
    /**
     * Null when "user" or "ts" is missing; otherwise an absent channel_url becomes empty and
     * channel_type becomes the group value, so {"user":{},"ts":7} yields a group status with an
     * empty URL.
     */
    val readStatus = JsonUtils.getJsonObject(json, "user")?.let {
        val user = User(context, it)
        val ts = JsonUtils.getLong(json, "ts") ?: return@let null
        val channelUrl = JsonUtils.getStringOrDefault(json, "channel_url", "")
        val channelType = JsonUtils.getStringOrDefault(json, "channel_type", ChannelType.GROUP.value)
        ReadStatus(user, ts, channelUrl, channelType)
    }
    val isExcluded = JsonUtils.getBooleanOrDefault(json, "is_excluded", false)
}
