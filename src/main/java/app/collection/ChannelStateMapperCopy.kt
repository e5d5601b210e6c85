/*
 * Returns the message chunk of the given group channel, or null.
 */
package app.collection

import app.channel.group.GroupChannel
import app.chat.send.MessageChunk

object ChannelStateMapperCopy : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? = it.messageChunk
}
