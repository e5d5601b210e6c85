/*
 * Reads an EXIT reply's channel URL, nullable participant count, edge timestamp and subchannel id
 * at construction, using empty string and 0 as defaults.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import socket.command.ReceiveCommand

internal class ExitChannelCommand(payload: String) : ReceiveCommand(CommandType.EXIT, payload, false) {
    val channelUrl: String = JsonUtils.getStringOrDefault(json, "channel_url", "")
    val participantCount: Int? = JsonUtils.getInt(json, "participant_count")
    val edgeTs = JsonUtils.getLongOrDefault(json, "edge_ts", 0L)
    val subChannelId = JsonUtils.getStringOrDefault(json, "subchannel_id", "")
}
