package app.channel.group

import app.async.ApiResult
import app.data.ChannelManager
import chat.send.ReadReceiptCommand
import net.zalvilix.ResponseCallback
import socket.command.ReceiveCommand

/**
 * The server's answer to a group channel's markAsRead: the reader's read time is taken into the
 * channel's receipts, nothing is left unread, and the channel is saved. A failed read changes nothing.
 */
internal class MarkAsReadHandler(private val channel: GroupChannel) : ResponseCallback<ReceiveCommand> {
    override fun onResponse(result: ApiResult<ReceiveCommand>) {
        val readStatus = ((result as? ApiResult.Success)?.value as? ReadReceiptCommand)?.readStatus ?: return
        channel.updateReadReceipt(readStatus.reader.userId, false, readStatus.timestamp)
        channel.setUnreadMessageCount(0)
        channel.setUnreadMentionCount(0)
        ChannelManager.upsertChannelMemoryAndDb(channel.channelManager, channel)
    }
}
