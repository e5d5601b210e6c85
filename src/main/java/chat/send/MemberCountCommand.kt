/*
 * Parses an MCNT payload into two lists, one from "group_channels" and one from "open_channels",
 * both filled once during construction. Each array element is cast to JsonObject, and an entry is
 * kept with its raw object only when all its required keys are present. Otherwise it is dropped
 * without error, so a list can be shorter than its array.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import com.google.gson.JsonObject
import socket.command.ReceiveCommand

/**
 * Represents member counts of group and open channels.
 * @jsonKey :
 *  "group_channels"
 *  "open_channels"
 *  "channel_url"
 *  "ts"
 */
internal class MemberCountCommand(payload: String)
    : ReceiveCommand(CommandType.MCNT, payload, false) {
    val groupChannels = mutableListOf<GroupChannelMemberCountData>().apply {
        JsonUtils.getObjectListOrEmpty(json, "group_channels").forEach {
            val data = it as JsonObject
            val obj = data.let dataLet@{
                val channelUrl = JsonUtils.getString(data, "channel_url") ?: return@dataLet null
                val ts = JsonUtils.getLong(data, "ts") ?: return@dataLet null
                GroupChannelMemberCountData(data, channelUrl, ts)
            }
            if (obj != null) add(obj)
        }
    }

    val openChannels = mutableListOf<OpenChannelMemberCountData>().apply {
        JsonUtils.getObjectListOrEmpty(json, "open_channels").forEach {
            val data = it as JsonObject
            val obj = data.let dataLet@{
                val channelUrl = JsonUtils.getString(data, "channel_url") ?: return@dataLet null
                val ts = JsonUtils.getLong(data, "ts") ?: return@dataLet null
                // Open entries also need participant_count: {"channel_url":"a","ts":5} is kept as
                // a group entry but skipped here.
                val participantCount = JsonUtils.getInt(data, "participant_count") ?: return@dataLet null
                OpenChannelMemberCountData(data, channelUrl, ts, participantCount)
            }
            if (obj != null) add(obj)
        }
    }
}
