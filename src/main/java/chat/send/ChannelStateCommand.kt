/*
 * Receive command of type SYEV that parses its payload into a ChannelInfo once, at construction,
 * and counts as a message command unless that status is CHANNEL_DELETED.
 */
package chat.send

import socket.protocol.CommandType
import app.channel.db.ChannelInfo
import app.channel.db.ChannelStatus
import socket.command.ReceiveCommand
import sdk.connection.SendbirdContext as SdkContext

class ChannelStateCommand(context: SdkContext, payload: String)
    : ReceiveCommand(CommandType.SYEV, payload, false) {
    val channelInfo = ChannelInfo(context, json)

    override fun isMessageCommand(): Boolean {
        return channelInfo.status != ChannelStatus.CHANNEL_DELETED
    }
}
