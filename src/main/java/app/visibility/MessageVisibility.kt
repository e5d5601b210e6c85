package app.visibility

import app.channel.group.GroupChannel
import chat.message.BaseMessage

/** Which messages a channel shows its member. */
object MessageVisibility {
    /** A message sent after the channel's message offset; older history is hidden from the member. */
    fun isVisible(message: BaseMessage, channel: GroupChannel): Boolean =
        message.createdAt > channel.messageOffset.maxOffset()
}
