/*
 * Reads an ENTR reply's channel URL, participant count, entry and edge timestamps and subchannel
 * id once, at construction, with defaults of empty string and 0.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import socket.command.ReceiveCommand

internal class EnterChannelCommand(payload: String) : ReceiveCommand(CommandType.ENTR, payload, false) {
    val channelUrl = JsonUtils.getStringOrDefault(json, "channel_url", "")
    val participantCount = JsonUtils.getInt(json, "participant_count")
    val enterTs = JsonUtils.getLongOrDefault(json, "enter_ts", 0L)
    val edgeTs = JsonUtils.getLongOrDefault(json, "edge_ts", 0L)
    val subChannelId = JsonUtils.getStringOrDefault(json, "subchannel_id", "")
}
