/*
 * Maps a group channel to its message chunk, which may be null.
 */
package app.collection

import app.channel.group.GroupChannel
import app.chat.send.MessageChunk

object ChannelStateMapper : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? = it.messageChunk
}
