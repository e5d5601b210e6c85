/*
 * Declares four callbacks that receive, in turn, a message, a channel, a query result, and a
 * channel with its change info.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.data.MessageChangeResult
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo

interface ChannelResultListener {
    fun onEvent(message: BaseMessage)

    fun onChannel(channel: BaseChannel)

    fun onQuery(result: MessageChangeResult)

    fun onChannelChanged(channel: BaseChannel, info: ChannelChangeInfo)
}
