/*
 * Tells one listener that a message was deleted from the channel, passing only the message's id
 * rather than the message itself.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.handler.ChannelListenerBase as BroadcastScope
import chat.message.BaseMessage

internal class BroadcastMessageRemovalLambda(
    private val channel: BaseChannel,
    private val message: BaseMessage,
) : (BroadcastScope) -> Unit {
    override fun invoke(h: BroadcastScope) {
        h.onMessageDeleted(channel, message.messageId)
    }
}
